/*
 * LibraryUiState variant holding a List, compared by its contents.
 */
package app.state

data class LoadMoreSuccess(val dataList: List<*>) : LibraryUiState()
