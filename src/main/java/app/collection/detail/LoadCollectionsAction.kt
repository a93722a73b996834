/*
 * Loads one page of collection items for the view model's channel, using the current detail count
 * as the page offset. It merges the result into the shared details list under a lock, then pushes
 * the new collection list and a has-more flag into the UI state. On failure it marks the load
 * failed, dispatches an error and shows a toast.
 */
package app.collection.detail

import app.base.LoadState
import app.collection.contract.CollectionUiContract
import app.div.handlers.AppContextHolder
import app.repository.Failed
import app.repository.JigsawRepository
import app.repository.Success
import app.resources.R
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.CollectionDetail

internal class LoadCollectionsAction(private val viewModel: CoinTask) {

    suspend operator fun invoke() {
        viewModel.dispatch(CollectionUiContract.Loading)
        // Read under the same lock as the writes below; an empty list means page 0, which later
        // triggers a reset.
        val page = synchronized(viewModel.details) { viewModel.details.size }
        val channelId = viewModel.event.bean.id
        val pageSize = viewModel.pageSize
        val bodyOfResponse = JigsawRepository.fetchListWithTime(
            channelId,
            page,
            pageSize
        )
        if (bodyOfResponse is Success) {
            val beans = bodyOfResponse.data as List<JigsawBean>
            viewModel.loadState = LoadState.Success
            var details = viewModel.details.toList()
            // A short page ends paging: with pageSize 20, 13 beans gives HasMore(false).
            val isLastPage = beans.size < viewModel.pageSize
            val result = CollectionDetail.buildDetails(
                viewModel.event.bean,
                beans,
                viewModel.event.editable,
                page == 0
            )
            if (result.isEmpty()) {
                if (page == 0) {
                    // An empty first page falls back to the view model's existing collections
                    // instead of the details snapshot.
                    details = viewModel.collections.toList()
                }
            } else {
                synchronized(viewModel.details) {
                    if (page == 0) {
                        viewModel.details.clear()
                    }
                    viewModel.details.addAll(result)
                    details = viewModel.details.toList()
                }
            }
            viewModel.reduce {
                it.copy(collections = details)
            }
            viewModel.dispatch(CollectionUiContract.HasMore(!isLastPage))
        } else if (bodyOfResponse is Failed) {
            viewModel.loadState = LoadState.Failed
            viewModel.dispatch(CollectionUiContract.ShowLoadError)
            AppContextHolder.showToast(R.string.load_error_tips)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
