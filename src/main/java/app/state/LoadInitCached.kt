/*
 * LibraryUiState variant holding a read-only list of unknown element type.
 */
package app.state

data class LoadInitCached(val dataList: List<*>) : LibraryUiState()
