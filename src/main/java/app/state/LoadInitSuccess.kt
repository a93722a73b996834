/*
 * LibraryUiState variant holding an ArrayList of unknown element type.
 */
package app.state

data class LoadInitSuccess(val dataList: ArrayList<*>) : LibraryUiState()
