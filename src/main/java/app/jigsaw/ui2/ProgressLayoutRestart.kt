package app.jigsaw.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.library.widget.showProgressLayout

/** Composes the progress badge again with the arguments of its first call. */
class ProgressLayoutRestart(
    private val modifier: Modifier,
    private val roundBottomEnd: Boolean,
    private val progress: () -> Number,
    private val changed: Int,
    kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = showProgressLayout(this.changed or 1, composer, modifier, progress, roundBottomEnd)
}
