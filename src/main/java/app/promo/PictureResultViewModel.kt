/*
 * Turns each incoming event from the picture result screen into either an action passed on through
 * sendEvent or work done directly: analytics logging, launching share or save tasks, persisting a
 * watermark flag and updating the coin balance. handleIntent is the single entry point. Most
 * branches only wrap the event's data in the matching action. The share and save branches hand
 * this view model to result callbacks, so the outcome comes back through it. Coin changes write
 * both the in-memory count and the stored 'total_coins' value, then call setState.
 */
package app.promo

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import analytics.logEvent
import app.coins.CoinCounter
import app.dialog.action.ActionBase
import app.dialog.action.AddCoinsEvent
import app.dialog.action.DeleteDialogAction
import app.dialog.action.DeleteDialogEvent
import app.dialog.action.EffectFinishedAction
import app.dialog.action.EffectFinishedEvent
import app.dialog.action.RemoveWatermarkEvent
import app.dialog.action.RewardAdsAction
import app.dialog.action.RewardAdsEvent
import app.dialog.action.RewardDialogAction
import app.dialog.action.RewardDialogEvent
import app.dialog.action.RewardLayerAction
import app.dialog.action.RewardLayerEvent
import app.dialog.action.ScreenState
import app.dialog.action.ShareSaveDialogAction
import app.dialog.action.ShareSaveDialogEvent
import app.dialog.action.ShareSaveEvent
import app.dialog.action.ShowPromosAction
import app.dialog.action.ShowPromosEvent
import app.image.ImageAlign
import app.jigsaw.JigsawHelper
import app.jigsaw.progress2.CollectionStore
import app.util.ViewUtils as ActivityTracker
import app.save.SaveResultCallback
import app.share.ShareResultCallback
import app.sound.ResolveUriTask
import app.sound.ShareImageAction
import tracking.DetailTracker
import kotlin.coroutines.EmptyCoroutineContext
import app.viewmodel.StateHolder
import com.facebook.appevents.iLIIL1IiL1i
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail

class PictureResultViewModel : StateHolder<iLIIL1IiL1i, ScreenState, ActionBase>() {
    init {
        // Runs at construction with argument 0; the coin branch below makes the same call with 1.
        setState(ActionSwitchFunction(0))
    }

    override fun createInitialState(): ScreenState {
        return ScreenState(0)
    }

    /**
     * Dispatches by event type; an event type with no branch here falls through with no effect.
     */
    fun handleIntent(intent: iLIIL1IiL1i) {
        when (intent) {
            is RewardDialogEvent -> sendEvent(RewardDialogAction(intent.data))
            is RewardLayerEvent -> sendEvent(RewardLayerAction(intent.data))
            is RewardAdsEvent -> sendEvent(
                RewardAdsAction(
                    intent.data
                )
            )
            // Matched by equality rather than by type, and the action is built without arguments,
            // so neither side carries data.
            ShowPromosEvent -> sendEvent(ShowPromosAction)
            is DeleteDialogEvent -> sendEvent(DeleteDialogAction(intent.data))
            is ShareSaveDialogEvent -> sendEvent(ShareSaveDialogAction(intent.data))
            is ShareSaveEvent -> {
                val detail: JigsawDetail = intent.data.detail
                // isImage selects sharing; otherwise the detail is saved. Both paths resolve the
                // picture's path from its uuid and source URL, then pass the attr's watermark flag
                // and ImageAlign.BottomEnd to the launched task.
                if (intent.data.isImage) {
                    logEvent("picture_results_page_share", Bundle().apply {
                        putString("id", detail.uuid)
                        putString("cause_analysis", detail.source.key)
                        putString("type", "image")
                        putInt("piece_number", detail.attr.piece)
                    })
                    val watermark = detail.attr.watermark
                    val srcPath = JigsawHelper.resolveResourcePath(detail.uuid, detail.bean.srcUrl)
                    val callback = ShareResultCallback(this, 5)
                    DetailTracker.launchOn(EmptyCoroutineContext, ShareImageAction(srcPath, watermark, ImageAlign.BottomEnd, callback, null))
                } else {
                    DetailTracker.trackDetail(detail, true)
                    val watermark = detail.attr.watermark
                    val srcPath = JigsawHelper.resolveResourcePath(detail.uuid, detail.bean.srcUrl)
                    val callback = SaveResultCallback(detail, this, 1)
                    // Only an activity that is neither finishing nor destroyed is used for the
                    // permission check and request; otherwise activity stays null.
                    var activity: Activity? = null
                    val current = ActivityTracker.currentActivity
                    if (current != null && !current.isFinishing && !current.isDestroyed) {
                        activity = current
                    }
                    if (activity != null) {
                        // Below Android 10 saving needs the storage write permission
                        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(
                                activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ) == 0
                        ) {
                            // When the SDK check or the permission check passes, the save task is
                            // launched and the method returns, so the failure call below is
                            // skipped and the outcome is left to the callback passed to the task.
                            DetailTracker.launchOn(EmptyCoroutineContext, ResolveUriTask(srcPath, watermark, ImageAlign.BottomEnd, callback, null))
                            return
                        }
                        // Request code 0 is used. The save is not retried from here, and execution
                        // falls through to report failure.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            0
                        )
                    }
                    // Reached when there is no live activity or permission was just requested, so
                    // the save reports failure at once.
                    callback.invoke(false)
                }
            }

            is RemoveWatermarkEvent -> {
                logEvent("property_reward", Bundle().apply {
                    putString("content_information", "removewatermark")
                })
                logEvent("property_utilization", Bundle().apply {
                    putString("content_information", "removewatermark")
                })
                // The attr object is changed in place and then persisted through
                // CollectionStore.saveAttr.
                val attr: JigsawAttr = intent.detail.attr
                attr.watermark = false
                CollectionStore.saveAttr(attr)
            }

            is AddCoinsEvent -> {
                // The new balance is the current coins plus intent.amount. For example, 10 plus -4
                // writes 6 to both the field and the 'total_coins' key.
                val total = CoinCounter.currentCoins() + intent.amount
                CoinCounter.coins = total
                CoinCounter.coinsLazy.putInt("total_coins", total)

                // The count is read again and, if it is below zero, both copies are reset to 0, so
                // a total such as 3 plus -5 = -2 is not kept.
                if (CoinCounter.currentCoins() < 0) {
                    CoinCounter.coins = 0
                    CoinCounter.coinsLazy.putInt("total_coins", 0)
                }
                // Called with 1 after every coin change, whether or not the balance was clamped.
                setState(ActionSwitchFunction(1))
            }

            is EffectFinishedEvent -> sendEvent(
                EffectFinishedAction(
                    intent.from, intent.to
                )
            )
        }
    }
}
