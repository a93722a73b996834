/*
 * Acts as the body of a Compose DisposableEffect. On entry it installs a DetailAdListener on the
 * primary ad handler and registers a DetailLifecycleObserver. It returns a JigsawSessionDisposable
 * that undoes both steps and closes the session.
 */
package app.jigsaw.detail

import app.jigsaw.ui2.TipTimer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.renleria.puzzle.data.model.JigsawDetail
import app.player.PlaybackController
import app.ads3.AdRegistry
import app.ui.action.PlayUiState

class JigsawSessionEffect(
    val lifecycleOwner: LifecycleOwner,
    val sessionState: MutableState<PlayUiState?>,
    val detail: JigsawDetail,
    val session: TipTimer,
    val playbackController: PlaybackController,
    val isVisibleState: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is unused. The observer is created once and given to the disposable, so
     * removeObserver gets the identical instance.
     */
    override fun invoke(input: DisposableEffectScope): DisposableEffectResult {
        AdRegistry.primaryHandler()?.listener = DetailAdListener(sessionState)
        val observer = DetailLifecycleObserver(detail, session, playbackController, isVisibleState)
        lifecycleOwner.lifecycle.addObserver(observer)
        return JigsawSessionDisposable(lifecycleOwner, observer, session, detail)
    }
}
