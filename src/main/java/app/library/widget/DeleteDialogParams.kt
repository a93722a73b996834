/*
 * Holds what a delete confirmation dialog needs and performs its confirm action. When deletion is
 * allowed, it hides the dialog and cancels any pending load for the detail in DetailCache. For a
 * LibraryDetail, it also drops that category's tracker and sets the category state to false.
 */
package app.library.widget

import androidx.compose.runtime.MutableState
import app.analytics2.DetailCache
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail

class DeleteDialogParams(
    val isDeletable: Boolean,
    val dialogVisible: MutableState<Boolean>,
    val detail: JigsawDetail,
    val selectedState: MutableState<Any?>,
    val isSelected: Boolean,
    val pendingState: MutableState<Any?>,
    val pendingDetail: JigsawDetail

) {
    fun confirmDelete() {
        // When isDeletable is false nothing changes, and the dialog stays visible.
        if (!isDeletable) return
        dialogVisible.value = false

        /*-----------------加载停止----------------------------*/
        DetailCache.cancelPendingLoad(detail)
        /*-----------------tracker移除----------------------------*/
            if (detail is LibraryDetail){
                // The removal holds the lock on categoryTrackers, so it cannot interleave with
                // other code synchronizing on the same object. The state update after it runs
                // outside the lock.
                synchronized(DetailCache.categoryTrackers) {
                    DetailCache.categoryTrackers.remove(detail.category)
                }
                DetailCache.updateCategoryState(detail.category, false)
            }
    }
}
