package common

import record.TaskKey
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** Runs a job after a delay on a background thread of the given priority; a newer job of the same key replaces it. */
object TaskScheduler {
    private val pool = Executors.newScheduledThreadPool(2)
    private val pending = HashMap<TaskKey, Future<*>>()

    fun post(key: TaskKey, delayMillis: Long, task: () -> Unit, priority: Int) = synchronized(pending) {
        pending.put(key, pool.schedule({ Thread.currentThread().priority = priority; task() }, delayMillis, TimeUnit.MILLISECONDS))?.cancel(false)
    }

    fun cancel(priority: Int, key: TaskKey, interrupt: Boolean) {
        synchronized(pending) { pending.remove(key) }?.cancel(interrupt)
    }
}
