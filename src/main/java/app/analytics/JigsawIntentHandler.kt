/*
 * Handles the intents for one jigsaw picture as a StateHolder that starts in Default. Load starts
 * a background download of the picture's source into a temp file, but only when a source URL
 * exists and the resource is not already available. Share only plays a sound. Piece either records
 * the chosen level or posts Pending instead.
 */
package app.analytics

import app.jigsaw.JigsawHelper
import app.sound.SoundEffect
import app.sound.SoundPlayer
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.iL1IlIiI_2
import intents.IntentAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.StateHolder
import puzzle.ViewStates
import puzzle.Default
import puzzle.Pending
import reporting.JigsawStatsReporter

class JigsawIntentHandler(val detail: JigsawDetail) : StateHolder<ViewStates, Any>() {

    override fun initialState(): ViewStates {
        return Default
    }

    fun handleIntent(intent: IntentAction) {
        when (intent) {
            IntentAction.Load -> {
                if (!detail.bean.srcUrl.isNullOrEmpty()
                    && !JigsawHelper.isResourceAvailable(detail.uuid, detail.bean.srcUrl)) {
                    val bean = detail.bean
                    if (bean?.srcUrl.isNullOrEmpty()) {
                        return
                    }
                    val loadUrl = detail.bean.srcUrl!!
                    // The current-millisecond suffix gives each load its own .tmp file under the
                    // picture's download path.
                    val path =
                        JigsawHelper.getDownloadPath(detail.uuid) + System.currentTimeMillis() + ".tmp"
                    // The job runs on the IO dispatcher inside viewModelScope, so the caller is
                    // not blocked and the download is cancelled when the holder is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        SourceDownloadJob(loadUrl, path, this@JigsawIntentHandler).run()
                    }
                }
            }
            is IntentAction.Share -> {
                SoundPlayer.play(SoundEffect.Wheel)
            }
            is IntentAction.Piece -> {
                val (prev, next) = intent
                // A piece is accepted when there is no previous piece, or the previous one has the
                // same level, and the puzzle is not finished. For example, previous level 3 and
                // next level 3 is recorded, while next level 4 posts Pending.
                if ((prev == null || prev.level == next.level) && !detail.attr.finished) {
                    iL1IlIiI_2.II11I1iI(detail, next.level)
                    JigsawStatsReporter.recordPiece(detail, next)
                    PrefsProvider.store.putInt("last_piece", next.level)
                } else {
                    postState(Pending)
                }
            }
        }
    }

}
