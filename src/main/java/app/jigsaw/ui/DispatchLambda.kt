/*
 * Packs many small callbacks into one function object: the constructor stores a case number and
 * two untyped slots, and invoke casts both slots to whatever that case expects. Cases either
 * forward the argument to a captured function, flip Compose state flags, send intents to game
 * objects, or build serialization lookup data. The caller must pair each caseId with matching
 * target and argument types, or the cast throws ClassCastException when invoke runs. Cases 2, 9
 * and 14 return a Boolean, map or descriptor, and most others return Unit.
 */
package app.jigsaw.ui

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.jigsaw.ui2.TipTimer
import app.collection.detail.CloseAction
import app.collection.detail.CoinTask
import app.grid.ListItemState
import app.grid.ListLoadState
import app.hints.ProgressState
import app.jigsaw.detail.PuzzleGame
import app.jigsaw.detail.exitPlayMode
import app.startup3.DetailViewModel
import app.puzzle.drag.PieceCallback
import app.puzzle.drag.AdWrapper
import app.puzzle.drag.PieceDragHandler
import app.puzzle.drag.PieceSyncState
import app.puzzle.drag.resetPiece
import app.resources.AppResources
import app.sound.SoundEffect
import app.sound.SoundPlayer
import app.ui.action.AddTips
import app.ui.action.PlacedInLayout
import app.ui.action.TryUseTips
import coins.AnalyticsEvent
import coins.ListHeaderState
import app.reward.RewardItem
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import config.ResultHolder
import core.AppContextHolder
import enums.EnumDescriptorFactory
import enums.EnumSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import jsonnames.JsonNameRegistry
import kotlinx.serialization.descriptors.SerialKind.ENUM as EnumKind
import kotlinx.serialization.descriptors.SerialDescriptor
import rewards.RewardLists
import kotlinx.coroutines.CoroutineScope
import SYTEDOR.SplashStyle
import toggle.ToggleState
import wallet.Wallet

/**
 * Zero-argument function that runs one of several captured actions on
 * [target] and [argument], selected by [caseId].
 */
internal class DispatchLambda(
    private val caseId: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {
    /**
     * Casts to generic function and State types cannot be checked at runtime, so a wrongly typed
     * target only fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseId) {
        0 -> (target as (CollectionDetail) -> Unit).invoke(argument as CollectionDetail)
        1 -> (target as (SplashStyle) -> Unit).invoke(argument as SplashStyle)
        2 -> {
            // Returns true only when the swipe state is true and loading has reached NoMore. A
            // false swipe short-circuits, so the target is not read.
            val swiped = (argument as State<Boolean>).value
            swiped && (target as ListItemState).loadState.value == ListLoadState.NoMore
        }
        // The flag is raised before the detail is handed to the view model.
        3 -> {
            (target as MutableState<Boolean>).value = true
            DetailViewModel.setJigsawDetail(argument as JigsawDetail)
        }
        4 -> exitPlayMode(target as State<Boolean>, argument as State<Boolean>)
        // Dismisses the top tip first, then reads placeCount at invoke time, not at construction.
        5 -> {
            (target as TipTimer).dismissTopTip()
            val remaining = ResultHolder.placeCount
            (argument as PuzzleGame).handleIntent(TryUseTips(remaining, false))
        }
        6 -> (target as PuzzleGame).handleIntent(AddTips(argument as ProgressState))
        7 -> (target as (LibraryDetail) -> Unit).invoke(argument as LibraryDetail)
        // The flag is cleared before the callback runs, so the callback already sees false.
        8 -> {
            (target as MutableState<Boolean>).value = false
            (argument as () -> Unit).invoke()
        }
        // Builds a map from JSON name to element index for the descriptor.
        9 -> {
            val result = mutableMapOf<String, Int>()
            val descriptor = target as SerialDescriptor
            val context = argument as Json
            // Keys are lowercased only when case-insensitive enum decoding is on and the
            // descriptor is an enum.
            val useCamelCase = context.configuration.decodeEnumsCaseInsensitive &&
                descriptor.kind == EnumKind
            JsonNameRegistry.registerJsonNames(context, descriptor)
            for (i in 0 until descriptor.elementsCount) {
                // singleOrNull gives null when an element has no JsonNames annotation or more than
                // one, so no alternative names are added for it.
                val jsonNames = descriptor.getElementAnnotations(i)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                jsonNames?.names?.forEach { name ->
                    val key = if (useCamelCase) name.lowercase(java.util.Locale.ROOT) else name
                    JsonNameRegistry.putJsonName(result, descriptor, key, i)
                }
                // The element's own name is added only in lowercase mode. For example, enum
                // element "Red" with JsonNames("Crimson") yields keys "crimson" and "red", both
                // mapped to 0.
                val camelName = if (useCamelCase) {
                    descriptor.getElementName(i).lowercase(java.util.Locale.ROOT)
                } else {
                    null
                }
                camelName?.let { JsonNameRegistry.putJsonName(result, descriptor, it, i) }
            }
            // When nothing was added, returns emptyMap instead of the mutable map.
            if (result.isEmpty()) emptyMap<String, Int>() else result
        }
        10 -> {
            // Unlocks only when the balance covers the cost. The reward list gets the negated
            // cost, so a cost of 50 becomes -50.
            if (Wallet.balance() >= ResultHolder.unlockCost) {
                val source = AnalyticsEvent.CollectionCoins
                val type = AnalyticsEvent.CollectionUnlock
                val rewards = RewardLists.buildList(-ResultHolder.unlockCost)
                (target as ListHeaderState).setup(source, type, rewards)
                SoundPlayer.play(SoundEffect.Shine)
                CloseAction(argument as CoinTask, 1)()
            } else {
                // Without enough coins, only a toast is shown and nothing is charged.
                val application: Application = AppContextHolder.app
                AppContextHolder.showToast(AppResources.StringIds.collection_unlock_not_enough_coins_tips)
            }
            Unit
        }
        11 -> {
            val controller = target as AdWrapper
            val piece = controller.item
            val view = argument as CoroutineScope
            // Resets every placed piece found at the join and corner indices, skipping indices
            // with no placed piece, then resets the piece itself.
            piece.joinIndexList.forEach { idx ->
                controller.findPlacedPiece(idx.toInt())?.let { resetPiece(view, it) }
            }
            piece.cornerIndexList.forEach { idx ->
                controller.findPlacedPiece(idx.toInt())?.let { resetPiece(view, it) }
            }
            resetPiece(view, piece)
            val board = controller.playState
            // The place update and the PlacedInLayout post come after all resets, and
            // isInProcessing is cleared last.
            piece.updatePlace(4)
            board.post(PlacedInLayout(piece, true))
            piece.isInProcessing = false
        }
        12 -> {
            (target as PieceSyncState).settling = false
            (argument as PieceCallback).invoke()
        }
        // Velocity, scale and bounds are restored before the optional callback runs. A null
        // argument skips the callback.
        13 -> {
            val handler = target as PieceDragHandler
            handler.velocity = Offset.Zero
            handler.scale = 1f
            handler.updateBounds()
            (argument as (() -> Unit)?)?.invoke()
            Unit
        }
        14 -> {
            val descriptor = target as EnumDescriptorFactory
            // Returns the existing descriptor when present. Otherwise it builds a new one named by
            // the argument, with one element per enum constant in array order, and does not store
            // it back.
            if (descriptor.descriptor != null) {
                descriptor.descriptor
            } else {
                @Suppress("UNCHECKED_CAST")
                val entries = (descriptor.values as Array<Enum<*>>)
                val serialDescriptor = EnumSerialDescriptor(argument as String, entries.size)
                entries.forEach { serialDescriptor.addElement(it.name, false) }
                serialDescriptor
            }
        }
        15 -> {
            // Only ever sets the flag to true and never clears it.
            if ((target as ToggleState).enabled) {
                (argument as MutableState<Boolean>).value = true
            }
            Unit
        }
        else -> {
            (target as ((RewardItem) -> Unit)?)?.invoke(argument as RewardItem)
            Unit
        }
    }
}
