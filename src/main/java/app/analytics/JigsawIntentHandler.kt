package app.analytics

import app.jigsaw.JigsawHelper
import app.sound.SoundEffect
import app.sound.SoundPlayer
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import intents.IntentAction
import kotlinx.coroutines.Dispatchers
import mvi.StateHolder
import mvi.ViewStates
import puzzle.Default
import puzzle.Pending
import reporting.JigsawStatsReporter

class JigsawIntentHandler(val detail: JigsawDetail) : StateHolder<ViewStates>() {

    override fun createInitialState(): ViewStates {
        return Default
    }

    fun handleIntent(intent: IntentAction) {
        when (intent) {
            IntentAction.Load -> {
                // Downloads only when a source URL exists and the resource is not yet available
                // for this uuid.
                if (!detail.bean.srcUrl.isNullOrEmpty()
                    && !JigsawHelper.isResourceAvailable(detail.uuid, detail.bean.srcUrl)) {
                    val bean = detail.bean
                    if (bean?.srcUrl.isNullOrEmpty()) {
                        return
                    }
                    val loadUrl = detail.bean.srcUrl!!
                    // The millisecond timestamp gives each load its own .tmp file.
                    val path =
                        JigsawHelper.getDownloadPath(detail.uuid) + System.currentTimeMillis() + ".tmp"
                    // The download runs on the IO dispatcher, off the caller's thread.
                    launch(Dispatchers.IO) {
                        SourceDownloadJob(loadUrl, path, this@JigsawIntentHandler).run()
                    }
                }
            }
            is IntentAction.Share -> {
                SoundPlayer.playEffect(SoundEffect.Wheel)
            }
            is IntentAction.Piece -> {
                val (prev, next) = intent
                // A piece is accepted only if there is no previous piece or it has the same index,
                // and the puzzle is unfinished. Otherwise the state becomes Pending.
                if ((prev == null || prev.index == next.index) && !detail.attr.finished) {
                    iL1IlIiI_2.II11I1iI(detail, next.index)
                    JigsawStatsReporter.recordPiece(detail, next)
                    // Stores the accepted index under last_piece.
                    PrefsProvider.store.putInt("last_piece", next.index)
                } else {
                    setState(Pending)
                }
            }
        }
    }

}
