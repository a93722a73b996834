// Stand-in for Jetpack Compose ui.text.platform: the text paint is an Android TextPaint.
package androidx.compose.ui.text.platform

class AndroidTextPaint(flags: Int, val density: Float) : android.text.TextPaint(flags)
