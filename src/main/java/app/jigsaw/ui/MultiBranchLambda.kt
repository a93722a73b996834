/*
 * Packs many unrelated single-argument callbacks into one Function1 class: caseIndex picks the
 * branch, and the two untyped captures are cast to whatever that branch needs. Each branch also
 * casts p1 to its own expected type, so a mismatch between caseIndex, captures and argument fails
 * with ClassCastException only when the lambda is called. Branch 1 returns an IntOffset and branch
 * 8 a new ListUiState; every other branch acts through side effects on states, dispatchers, ads
 * and navigation and returns Unit.
 */
package app.jigsaw.ui

import bridge.AdBridgeInstance
import app.ads3.AdManager
import app.ads3.RewardedAdHandler
import app.analytics.JigsawIntentHandler
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.channel.ElementChannel
import app.channel.PendingElement
import app.coins.scene.AnalyticsEvent as CoinAnchor
import app.coins.scene.ListHeaderState as CoinFlyController
import rewards.RewardLists as CoinLists
import app.div.handlers.AppContextHolder
import kotlinx.coroutines.launch
import app.dialog.action.RewardAdsEvent
import app.dispatch.HandlerDispatcher
import app.griditems.GridItemContent
import app.jigsaw.GridPosition
import app.jigsaw.detail.PuzzleGame
import intents.IntentAction
import app.layoutstate.SizeChangeTask
import app.layoutstate.SizeTracker
import uistate.UiState as ListUiState
import app.state.LoadPhase as LoadStatus
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean
import app.nav.NavRequest
import app.nav.NavTarget
import app.nav.PopUpAction
import app.player.PlaybackController
import app.resources.AppResources
import dialogdata.EventPayload as RewardData
import app.promo.showRewardAds
import app.promo.PictureResultViewModel as RewardDialogViewModel
import SYTEDOR.SplashStyle
import app.tasks.ResumeTask
import app.ui.action.UpdateMode
import app.ui.action.UpdateTheme
import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import kotlin.Unit
import kotlin.jvm.internal.Ref

class MultiBranchLambda(
    val caseIndex: Int,
    val capture: Any?,
    val secondCapture: Any?,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coords = p1 as LayoutCoordinates
                // For a first component of 40.5 and a packed width of 200, the first state becomes
                // 240, since the Float sum 240.5 is truncated.
                val topLeft = LayoutCoordinatesKt.iilLiILi(coords)
                // Horizontal position plus the packed width (upper 32 bits of the size)
                (capture as MutableIntState).intValue =
                    (Offset.iilLiILi(topLeft) + (coords.i1lLLiILI() shr 32).toInt()).toInt()
                (secondCapture as MutableIntState).intValue = Offset.II1IlLi1iL(topLeft).toInt()
            }

            1 -> {
                val density = p1 as Density
                // Reads both IntRefs at call time, so the offset reflects whatever was last
                // written into them, not their values at construction.
                return IntOffset(
                    (capture as Ref.IntRef).element,
                    (secondCapture as Ref.IntRef).element
                )
            }

            2 -> {
                val gridPos = p1 as GridPosition
                (capture as MutableState<GridPosition?>).value = gridPos
                (secondCapture as JigsawIntentHandler).handleIntent(IntentAction.Share)
            }

            3 -> {
                val enable = p1 as Boolean
                (capture as PlaybackController?)?.let { controller ->
                    controller.stop()
                    controller.release()
                }
                (secondCapture as PuzzleGame).handleIntent(UpdateMode(enable))
            }

            4 -> {
                val newStyle = p1 as SplashStyle
                (capture as MutableState<SplashStyle>).value = newStyle
                (secondCapture as PuzzleGame).handleIntent(UpdateTheme(newStyle))
                // toArgb packs the colour into a single Int with alpha in the top byte.
                val bannerArgb = newStyle.palette.bannerColor.toArgb()
                // runCatching swallows any exception from the bridge and ?. skips the call when
                // getBridge returns null, so the state and theme updates above stand even if the
                // banner update fails.
                runCatching {
                    AdBridgeInstance.getBridge()?.updateBannerBackground(bannerArgb)
                }
            }

            5 -> {
                // Regardless of the Throwable, the pending ResumeTask is removed from the
                // dispatcher's handler.
                val cause = p1 as Throwable
                (capture as HandlerDispatcher).handler.removeCallbacks(secondCapture as ResumeTask)
            }

            6 -> {
                // The change is saved in the ObjectRef first, then passed with its movement delta
                // to the callback, and only afterwards consumed.
                val change = p1 as PointerInputChange
                (capture as Ref.ObjectRef<Any?>).element = change
                // With false, a change that is already consumed yields a zero delta.
                val positionChange = PointerEventKt.positionChangeInternal(change, false)
                (secondCapture as Function2<Any?, Any?, Any?>).invoke(change, Offset(positionChange))
                // Consuming after the callback lets the callback still see the change as
                // unconsumed.
                change.consume()
            }

            7 -> {
                val scope = p1 as LazyGridScope
                // The item count is taken from the list held in the State at the moment the grid
                // content is built.
                val size = ((capture as State<*>).value as List<*>).size
                LazyGridScope.items(scope, size, null, ComposableLambdaImpl(
                    -69000204,
                    GridItemContent(
                        (secondCapture as Rect),
                        (capture as State<*>)
                    ), true
                ), 14)
            }

            8 -> {
                val current = p1 as ListUiState
                // The incoming state is ignored: the result is always Finished, with capture as
                // the banner list and secondCapture as the category list. These generic casts are
                // unchecked, so wrong element types only fail where the lists are read.
                val stage = LoadStatus.Finished
                val finalList = secondCapture as List<*>
                return ListUiState(stage, capture as List<BannerBean>, finalList as List<CategoryBean>)
            }

            9 -> {
                val error = p1 as Throwable
                // The element wrapped by PendingElement is handed back to the channel through
                // onUndelivered.
                val element = (secondCapture as PendingElement).element
                (capture as ElementChannel).onUndelivered(element)
            }

            10 -> {
                val event = p1 as RewardData
                showRewardAds(
                    (capture as TaskScope),
                    (secondCapture as CoinFlyController),
                    event
                )
            }

            11 -> {
                val event = p1 as RewardData
                // Both an interstitial helper and a ready rewarded ad are required; if either
                // check fails the user sees the not-loaded toast and no state changes.
                val isAdReady =
                    AdManager.getInterstitialHelper() != null && RewardedAdHandler.isRewardReady()
                // On success the dialog flag is cleared and the view model gets a copy of the
                // event with coins tripled, e.g. 50 becomes 150, while the original event is left
                // as is.
                if (isAdReady) {
                    (capture as MutableState<Boolean?>).value = false
                    (secondCapture as RewardDialogViewModel).handleIntent(
                        RewardAdsEvent(
                            event.copy(coins = event.coins * 3)
                        )
                    )
                } else {
                    val application = AppContextHolder.app
                    AppContextHolder.showToast(
                        AppResources.StringIds.ad_not_loaded
                    )
                }
            }

            12 -> {
                val event = p1 as RewardData
                (capture as MutableState<Boolean?>).value = false
                (secondCapture as CoinFlyController).setup(
                    CoinAnchor.ScreenCenter,
                    CoinAnchor.LibCoins,
                    CoinLists.buildList(event.coins)
                )
            }

            13 -> {
                val intSize = p1 as IntSize
                val tracker = capture as SizeTracker
                val sizeState = tracker.sizeState
                // Only a size that differs from the stored one updates the state and launches
                // SizeChangeTask, so a size of 100x200 reported twice starts one coroutine, not
                // two.
                if ((sizeState.value as IntSize) != intSize) {
                    sizeState.value = intSize
                    (secondCapture as TaskScope).launch(block = SizeChangeTask(tracker, null))
                }
            }

            14 -> {
                val layerScope = p1 as GraphicsLayerScope
                // Rotation is in degrees, and Number accepts Float, Int or other numeric State
                // values.
                layerScope.rotationZ = ((capture as State<*>).value as Number).toFloat()
                // Both scale axes read the same State, so the layer always scales uniformly.
                layerScope.scaleX = ((secondCapture as State<*>).value as Number).toFloat()
                layerScope.scaleY = ((secondCapture as State<*>).value as Number).toFloat()
            }

            else -> {
                // Every caseIndex outside 0..14 lands here and treats p1 as navigation options.
                val builder = p1 as NavOptionsBuilder
                val params = capture as NavTarget
                val data = params as NavRequest
                builder.i1iL1ILlll1lL = data.singleTop
                // popToStart takes priority: its pop target comes from the graph of the captured
                // NavController and popUpToRoute is ignored; otherwise a null popUpToRoute means
                // no popUpTo call at all.
                if (data.popToStart) {
                    builder.popUpTo(
                        NavGraph.Companion.i1lLLiILI((secondCapture as NavController).iLIIIIilI1ilI()).Il1LL1lLLIl,
                        PopUpAction(params, 0)
                    )
                } else {
                    data.popUpToRoute?.let { targetRoute ->
                        builder.popUpTo(targetRoute, PopUpAction(params, 1))
                    }
                }
                // restore is written last, after any popUpTo call has been made.
                builder.IIILLlIi1IilI = data.restore
            }
        }
        return Unit
    }
}
