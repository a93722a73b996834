// Stand-in for the Facebook SDK's crash shield (facebook-core CrashShieldHandler): an object whose
// code threw is marked and skipped from then on; nothing is reported anywhere.
package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object ExceptionGuard {
    private val crashing = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun isCrashing(o: Any) = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        crashing.add(o)
        Log.w("ExceptionGuard", "disabled $o", e)
    }
}
