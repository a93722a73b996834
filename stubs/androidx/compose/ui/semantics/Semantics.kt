// Stand-in for Jetpack Compose ui.semantics: semantics blocks are recorded nowhere.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Tab = Role(4)
    }
}

class ProgressBarRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0)

/** Holds the properties a semantics block sets. */
class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var role: Role? = null
    var testTag: String? = null
    var progressBarRangeInfo: ProgressBarRangeInfo? = null
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = contentDescription ?: ""
    set(v) { contentDescription = v }
var SemanticsPropertyReceiver.role: Role
    get() = role ?: Role.Button
    set(v) { role = v }
var SemanticsPropertyReceiver.testTag: String
    get() = testTag ?: ""
    set(v) { testTag = v }
var SemanticsPropertyReceiver.progressBarRangeInfo: ProgressBarRangeInfo
    get() = progressBarRangeInfo ?: ProgressBarRangeInfo(0f, 0f..0f)
    set(v) { progressBarRangeInfo = v }

/**
 * This returns the modifier unchanged and never runs properties; Compose adds a semantics node
 * built from the block.
 */
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit) = this
