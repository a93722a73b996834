package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed task under the caller's code. */
class FailureListener(private val code: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("FailureListener", "task $code failed", e)
    }
}
