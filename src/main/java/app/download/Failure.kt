/*
 * Result that wraps the exception from a failed download.
 */
package app.download

data class Failure(val error: Exception) : DownloadResult() {
    /**
     * Prints "Failed" in place of the class name.
     */
    override fun toString(): String = "Failed(error=$error)"
}
