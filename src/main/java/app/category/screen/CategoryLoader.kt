package app.category.screen

import app.base.LoadState
import app.cache.CacheHelper
import app.category.contract.ListEvent
import app.category.contract.ListState
import app.repository.JigsawRepository
import app.repository.Success
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail

/** Loads the category's first page in place of what is shown, and stamps the cache time. */
suspend fun fetchCategory(viewModel: CategoryViewModel) = loadPage(viewModel, 0)

/** Loads the page after the pictures shown (the first one when none is). */
suspend fun reloadPage(viewModel: CategoryViewModel) = loadPage(viewModel, viewModel.items.size)

@Suppress("UNCHECKED_CAST")
private suspend fun loadPage(viewModel: CategoryViewModel, offset: Int) {
    val bean = viewModel.categoryBean
    // After a short page there is nothing more to ask for.
    if (offset > 0 && (viewModel.state.value as? ListState.Items)?.noMore == true) {
        viewModel.loadState = LoadState.Success
        return
    }
    viewModel.postEvent(ListEvent.Loading)
    val result = JigsawRepository.fetchInitList(bean.id, offset, viewModel.pageSize)
    if (result !is Success) {
        viewModel.loadState = LoadState.Failed
        viewModel.postEvent(ListEvent.Error)
        return
    }
    val beans = result.data as List<JigsawBean>
    if (offset == 0) {
        viewModel.items.clear()
        CacheHelper.getCache().putLong("library_cache_" + bean.categoryUid + "_time", System.currentTimeMillis())
    }
    for (it in beans) {
        viewModel.items.add(
            LibraryDetail(it.uuid, it, (it.onlineDate ?: 0L) * 1000, bean.categoryName ?: "", JigsawAttr(it.uuid), location = viewModel.items.size + 1)
        )
    }
    viewModel.loadState = LoadState.Success
    viewModel.postState(ListState.Items(viewModel.items.toList(), beans.size < viewModel.pageSize))
    viewModel.postEvent(ListEvent.Loaded)
}
