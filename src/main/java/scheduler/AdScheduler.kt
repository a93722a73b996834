/*
 * Posts delayed runnables to the main looper or to a single background thread, chosen by
 * ThreadType.
 */
package scheduler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

enum class ThreadType { Main, Background }

/** Delayed runnables on the main thread or on one background thread. */
object AdScheduler {
    private val main by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The thread starts on first use and is never quit, so all background posts run one after
     * another on it.
     */
    private val background by lazy { Handler(HandlerThread("scheduler").apply { start() }.looper) }

    private fun handler(type: ThreadType) = if (type == ThreadType.Main) main else background

    fun postDelay(type: ThreadType, runnable: Runnable, delayMillis: Long) {
        handler(type).postDelayed(runnable, delayMillis)
    }

    /**
     * Removal works only with the same ThreadType and the same Runnable instance that were passed
     * to postDelay.
     */
    fun removeCallbacks(type: ThreadType, runnable: Runnable) = handler(type).removeCallbacks(runnable)
}
