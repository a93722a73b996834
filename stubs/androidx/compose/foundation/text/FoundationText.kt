// Stand-in for Jetpack Compose foundation.text: keyboard options and the text range measure hook.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.KeyboardType

class KeyboardOptions(val keyboardType: KeyboardType = KeyboardType.Text) {
    companion object { @JvmField val Default = KeyboardOptions() }
}

interface TextRangeScopeMeasurePolicy
