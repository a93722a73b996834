/*
 * One Function0 class serves several click and state callbacks. Each constructor stores three
 * untyped captures plus caseIndex, and invoke casts them back depending on caseIndex. The
 * constructors differ only in parameter order and declared types, so each branch's casts must
 * match the slots the caller filled, or the call throws ClassCastException when it fires. Most
 * branches return Unit, branch 4 returns a Boolean, and branch 10 returns a new GridController.
 */
package app.library.widget

import ads.AdAvailability
import ads.AdProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.core.content.ContextCompat
import catalog.CatalogState
import com.renleria.puzzle.data.model.JigsawDetail
import core.AppServices
import core.IntentHandler
import database.JigsawAttrRepository
import grid.GridController
import intent.ConfigChangeIntent
import mode.ModeController
import mode.ModeManager
import panel.PanelActions
import panel.PanelModel
import pieceui.PieceDisplayState
import player.PlayerLogic
import progress.ProgressTracker
import puzzle.PuzzleConfig
import puzzle.PuzzleConfigRecord
import resources.R
import reward.RewardEntry
import reward.RewardOffer
import selection.IndexHolder
import storage.KeyValueStore
import store.PuzzleConfigStore
import toast.ToastHelper
import toastconfig.ToastConfig
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// 多个点击回调共用的 Function0，由 caseIndex 决定执行哪一段逻辑
internal class ClickActionLambda : Function0<Any?> {

    /**
     * Values 0 to 12 each have their own branch in invoke; any other value falls through to the
     * clipboard copy branch.
     */
    val caseIndex: Int
    /**
     * The three capture slots are typed Any? and hold different objects for each caseIndex; each
     * branch casts them to what it needs.
     */
    val capturedState: Any?
    val capturedValue: Any?
    val capturedExtra: Any?

    constructor(
        capturedState: MutableState<*>,
        capturedValue: Any?,
        capturedExtra: MutableState<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capturedState = capturedState
        this.capturedValue = capturedValue
        this.capturedExtra = capturedExtra
    }

    /**
     * Fixes caseIndex to 10 and stores what invoke needs to build a GridController.
     */
    constructor(
        catalogState: CatalogState,
        gridState: LazyGridState,
        onItemClick: Function1<*, *>
    ) {
        this.caseIndex = 10
        this.capturedExtra = catalogState
        this.capturedState = gridState
        this.capturedValue = onItemClick
    }

    constructor(
        capturedValue: Any?,
        capturedState: MutableState<*>,
        capturedExtra: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
        this.capturedState = capturedState
        this.capturedExtra = capturedExtra
    }

    /**
     * Untyped variant for branches whose captures are not MutableState; the caller's argument
     * order decides which object lands in which slot.
     */
    constructor(
        capturedValue: Any?,
        capturedExtra: Any?,
        capturedState: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
        this.capturedExtra = capturedExtra
        this.capturedState = capturedState
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // The flag is set before the callback receives the entry's payload, so the state
                // is already true while the callback runs.
                val state = capturedState as MutableState<Boolean>
                state.value = true
                val entry = capturedExtra as RewardEntry
                val callback = capturedValue as Function1<Any?, Any?>
                callback(entry.payload)
                return Unit
            }
            1 -> {
                val selectedConfigState = capturedState as MutableState<PuzzleConfig>
                val selectedConfig = selectedConfigState.value
                val adConfig = capturedExtra as PuzzleConfig
                // Pairs the captured ad config with the currently selected config and hands the
                // intent to the captured handler.
                val message = ConfigChangeIntent(adConfig, selectedConfig)
                val showAdResultDialog = capturedValue as IntentHandler
                showAdResultDialog.handleIntent(message)
                return Unit
            }
            2 -> {
                val jigsaw = capturedExtra as JigsawDetail
                val configSnapshot = capturedValue as PuzzleConfig?
                if (configSnapshot != null) {
                    val uuid = jigsaw.uuid
                    PuzzleConfigStore.save(
                        PuzzleConfigRecord(uuid, configSnapshot.rows, configSnapshot.columns, null)
                    )
                    val attr = jigsaw.attr
                    // Progress is reset and the attr written back whenever a new grid size is
                    // saved for this jigsaw.
                    attr.clearProgress()
                    JigsawAttrRepository.update(attr)
                }
                val selectedAdConfig = capturedState as MutableState<PuzzleConfig>
                com.moloco.sdk.internal.publisher.iL1IlIiI_2.II11I1iI(jigsaw, selectedAdConfig.value.lastPiece)
                ProgressTracker.instance.onConfigApplied(jigsaw, selectedAdConfig.value)
                // The selected config's lastPiece is also stored in the key-value store under
                // "last_piece".
                val configIndex = selectedAdConfig.value.lastPiece
                (AppServices.keyValueStore.value as KeyValueStore)
                    .putInt("last_piece", configIndex)
                return Unit
            }
            3 -> {
                val panelModel = capturedValue as PanelModel
                val visibleState = capturedState as MutableState<Boolean>
                val host = capturedExtra as PanelHost
                // show is always called with startImmediately set to true from this branch.
                val startImmediately = true
                PanelActions.show(panelModel, visibleState, host, startImmediately)
                return Unit
            }
            4 -> {
                val showRes = capturedState as MutableState<Boolean>
                val isLoading = capturedValue as State<Boolean>
                val isPreloading = capturedExtra as MutableState<Boolean>
                // True only when the result is not shown, nothing is loading and preloading is on;
                // e.g. false, false, true gives true.
                return !showRes.value && !isLoading.value && isPreloading.value
            }
            5 -> {
                val holder = capturedState as IndexHolder
                val index = holder.index
                // The holder's index selects the list item; an index outside the list throws.
                val item = (capturedExtra as List<*>)[index]
                (capturedValue as Function2<Any?, Any?, Any?>).invoke(item, holder.index)
                return Unit
            }
            6 -> {
                // X is read from capturedExtra and Y from capturedState, so the caller must fill
                // the slots in that order.
                val offsetX = capturedExtra as Ref.FloatRef
                val offsetY = capturedState as Ref.FloatRef
                val displayOffset = Offset(offsetX.element, offsetY.element)
                val playerLogic = capturedValue as PlayerLogic
                playerLogic.moveTo(displayOffset)
                val pieceStore = playerLogic.pieceStore
                // After the move, the piece's display state is replaced and processing is marked
                // finished.
                val updatedPiece = PieceDisplayState(false, true)
                pieceStore.uiState.update(updatedPiece)
                playerLogic.processingState.setInProcessing(false)
                return Unit
            }
            7 -> {
                val controller = capturedValue as ModeController
                val targetMode = capturedExtra as String
                // Selecting the mode that is already current does nothing and leaves the dialog
                // hidden.
                if (controller.currentMode != targetMode) {
                    val showSwitchingDialog = capturedState as MutableState<Boolean>
                    showSwitchingDialog.value = true
                    ModeManager.instance.applyMode(targetMode)
                }
                return Unit
            }
            8 -> {
                val remainingUse = capturedValue as MutableIntState
                // With zero or fewer remaining uses, a toast is shown and the captured flag set;
                // otherwise only onConsumed runs.
                if (remainingUse.intValue <= 0) {
                    val text = ToastHelper.getText(R.string.rate_us_score_tips)
                    val toast = ToastConfig()
                    toast.text = text
                    ToastHelper.show(toast)
                    (capturedState as MutableState<Boolean>).value = true
                } else {
                    val onConsumed = capturedExtra as Function0<Any?>
                    onConsumed()
                }
                return Unit
            }
            9 -> {
                (capturedState as MutableState<Boolean>).value = true
                // The flag is set first, then the callback receives the current count.
                val count = (capturedExtra as MutableIntState).intValue
                (capturedValue as Function1<Any?, Any?>).invoke(count)
                return Unit
            }
            10 -> {
                val catalogState = capturedExtra as CatalogState
                val gridState = capturedState as LazyGridState
                val onItemClick = capturedValue as Function1<*, *>
                // A new controller is built on every invoke instead of returning Unit.
                return GridController(catalogState, gridState, onItemClick)
            }
            11 -> {
                // Needs both a loaded ad and readiness; otherwise only a toast is shown and the
                // flag stays unchanged.
                if (AdProvider.getLoadedAd() != null && AdAvailability.isReady()) {
                    val state = capturedState as MutableState<Boolean>
                    state.value = true
                    (capturedValue as Function1<Any?, Any?>).invoke(capturedExtra as RewardOffer)
                } else {
                    ToastHelper.showRes(R.string.ad_not_loaded)
                }
                return Unit
            }
            12 -> {
                val showDialog = capturedState as MutableState<Boolean>
                // The dialog is closed before the optional callback; with a null callback this
                // branch only closes it.
                showDialog.value = false
                val callback = capturedValue as Function1<Any?, Any?>?
                callback?.invoke((capturedExtra as State<*>).value)
                return Unit
            }
            else -> {
                // Fallback for every other caseIndex: copies the capturedState text to the
                // clipboard under the capturedExtra label.
                val context = capturedValue as Context
                val label = capturedExtra as String
                val text = capturedState as String
                val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                // getSystemService can return null; then nothing is copied and a different toast
                // message is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
                    ToastHelper.showMessage("\u5df2\u590d\u5236")
                } else {
                    ToastHelper.showMessage("\u526a\u8d34\u677f\u4e0d\u53ef\u7528")
                }
                return Unit
            }
        }
    }
}
