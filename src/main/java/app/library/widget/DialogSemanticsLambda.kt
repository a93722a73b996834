package app.library.widget

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

// Kind 0 runs the callback on a tap; any other kind reports the callback's value as progress semantics.
internal class DialogSemanticsLambda(
    private val kind: Int,
    private val callback: () -> Any?,
) : Function1<Any?, Unit> {
    /**
     * For any kind but 0, the receiver must be a SemanticsPropertyReceiver and the callback must
     * return a Number, or the casts throw.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> callback()

            else -> {
                (receiver as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(
                    current = (callback() as Number).toFloat(),
                    range = 0f..1f,
                    steps = 0,
                )
            }
        }
    }
}
