/*
 * Result of a finished download, holding the output file path.
 */
package app.download

data class Success(val data: Any?) : DownloadResult()
