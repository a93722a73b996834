// Stand-in for androidx.activity.result.contract.ActivityResultContract.
package androidx.activity.result.contract

/**
 * Has none of the library's createIntent or parseResult members.
 */
abstract class ActivityResultContract<I, O> {
    class SynchronousResult<T>(@JvmField val value: T)
}
