package app.collection.detail

import androidx.compose.runtime.MutableState
import app.coins.scene.ListHeaderState
import app.collection.contract.CollectionUiContract
import app.grid.ListItemState
import saveable.StateHolderSaveable

/** Loads the first page of the collection's pictures. */
fun CollectionLoadEffect(dragItem: CoinTask) = CollectionStateUpdater(dragItem, 0)(null)

/** Each coin flight (the unlock's payment among them) refreshes the editable flag from the collection. */
suspend fun CollectionHeaderSync(listHeaderState: ListHeaderState, dragItem: CoinTask) {
    listHeaderState.itemFlow.collect { dragItem.reduce { CollectionStateUpdater(dragItem, 1)(it) as CollectionUiContract.UiState } }
}

/** Keeps the unlocked flag in step with the view model: once unlocked the Unlock button goes. */
suspend fun CollectionDetailEffect(dragItem: CoinTask, host: StateHolderSaveable?, listState: ListItemState, state: MutableState<Boolean>) {
    dragItem.state.collect { state.value = it.editable }
}
