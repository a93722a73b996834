/*
 * Maps an operator code, fixed at construction, to a step against the view model: code 0 fires a
 * load-more intent and returns Unit, while the other codes return a copy of the given state with
 * refreshed fields.
 */
package app.collection.detail

import app.collection.contract.CollectionUiContract

// 0: requests more items, 1 and 2: refresh the editable flag, otherwise: refresh the collections
internal class CollectionStateUpdater(private val viewModel: CoinTask, private val operator: Int) :
    (Any?) -> Any {

    override fun invoke(state: Any?): Any {
        return when (operator) {
            0 -> {
                viewModel.handleIntent(CollectionUiContract.LoadMore)
                Unit
            }

            // Codes 1 and 2 give the same result, and a non-UiState argument makes the cast throw
            // ClassCastException.
            1 ->
                (state as CollectionUiContract.UiState).copy(editable = viewModel.event.editable)

            2 ->
                (state as CollectionUiContract.UiState).copy(editable = viewModel.event.editable)

            else -> {
                (state as CollectionUiContract.UiState).copy(
                    collections = viewModel.collections.toList()
                )
            }
        }
    }
}
