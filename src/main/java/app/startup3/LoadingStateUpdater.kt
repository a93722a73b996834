/*
 * Reports the inverse of isCache to the callback, so true means the data did not come from the
 * cache.
 */
package app.startup3

class LoadingStateUpdater(
    private val callback: (Boolean) -> Unit,
    private val isCache: Boolean
) : () -> Unit {
    override fun invoke() {
        callback(!isCache)
    }
}
