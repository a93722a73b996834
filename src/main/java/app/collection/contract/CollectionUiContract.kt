package app.collection.contract

import com.renleria.puzzle.data.model.CollectionDetail

/** The collection detail's state, the intent it takes and the one-off effects it sends. */
object CollectionUiContract {
    data class UiState(val collections: List<CollectionDetail> = emptyList(), val editable: Boolean = false)

    /** Load the next page of the collection's pictures (the first when none is held). */
    object LoadMore

    object Loading

    /** A page arrived; hasMore unless it was the last. */
    data class HasMore(val hasMore: Boolean)

    object ShowLoadError
}
