/*
 * Ends a jigsaw session when its effect leaves composition. It first detaches the lifecycle
 * observer and the secondary ad listener and stops both TipTimer jobs. It then turns the elapsed
 * time into a clamped duration, adds it to the detail's attr and persists the attr. Finally it
 * logs a completion event when the puzzle is finished, and a duration event for any tracked detail
 * held in iL1IlIiI_2.
 */
package app.jigsaw.detail

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.jigsaw.ui2.TipTimer
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import app.ads3.AdRegistry
import app.jigsaw.progress2.CollectionStore
import analytics.logEvent
import app.sound.SoundPlayer
import app.game.GameStats
import app.game.SoundChannel

class JigsawSessionDisposable(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: DetailLifecycleObserver,
    val session: TipTimer,
    val detail: JigsawDetail,
) : DisposableEffectResult {
    override fun dispose() {
        // This is the same observer instance that the effect added, so it is the one removed.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        AdRegistry.secondaryHandler()?.listener = null
        // isStopped is set before the jobs are cancelled, and both job references are cleared so
        // they are not cancelled twice.
        session.isStopped = true
        session.launchedJob?.cancel(null)
        session.launchedJob = null
        session.pendingJob?.cancel(null)
        session.pendingJob = null
        session.doubleTips.value = false
        SoundPlayer.play(5, SoundChannel.MAIN, false)
        iL1IlIiI_2.iilLiILi = 0L
        val elapsed = System.currentTimeMillis() - iL1IlIiI_2.IIILLlIi1IilI_2
        // A single session counts for at most four hours
        val maxDuration = 14400 * 1000L
        val nonNegative = elapsed.coerceAtLeast(0L)
        // For example, 5 hours elapsed becomes 14,400,000 ms, and a negative result (a start time
        // later than now) becomes 0.
        iL1IlIiI_2.II1IlLi1iL = if (nonNegative > maxDuration) maxDuration else nonNegative
        val attr: JigsawAttr = detail.attr
        // The duration is added before the finished check so that the logged total includes this
        // session.
        attr.accDuration(iL1IlIiI_2.II1IlLi1iL)
        CollectionStore.updateAttr(attr)
        if (detail.attr.finished) {
            val bundle = Bundle()
            bundle.putString("id", detail.uuid)
            // coerceIn keeps the reported total between 1 ms and four hours.
            bundle.putLong("total_duration", detail.attr.duration.coerceIn(1L, maxDuration))
            bundle.putInt("img_number", GameStats.imageCount())
            bundle.putInt("piece_number", detail.attr.piece)
            logEvent("picture_completion", bundle)
        }
        val tracked = iL1IlIiI_2.i1iL1ILlll1lL
        if (tracked != null) {
            var delta = tracked.attr.progress - iL1IlIiI_2.IlLL11iiiIlLL
            if (delta < 0) {
                delta = 0
            }
            // For example, progress 40 against a stored 55 gives -15, which becomes 0, while a
            // gain of 130 is capped at 100.
            val variation = if (delta > 100) 100 else delta
            val bundle = Bundle()
            bundle.putString("id", tracked.uuid)
            bundle.putLong("color_duration", iL1IlIiI_2.II1IlLi1iL)
            bundle.putInt("tip_utilized", iL1IlIiI_2.ILill1111LIIi)
            bundle.putInt("skill_advancement", tracked.attr.progress)
            bundle.putInt("progress_variation", variation)
            if (tracked.attr.finished) {
                bundle.putLong("total_duration", tracked.attr.duration.coerceIn(1L, maxDuration))
            } else {
                // An unfinished puzzle reports a total duration of 0.
                bundle.putLong("total_duration", 0L)
            }
            bundle.putInt("img_number", GameStats.imageCount())
            bundle.putInt("piece_number", tracked.attr.piece)
            logEvent("jigsaw_duration", bundle)
        }
        // This counter is reported as tip_utilized above and then set back to 0 once the session
        // is closed.
        iL1IlIiI_2.ILill1111LIIi = 0
    }
}
