// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks).
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface Continuation<T, R> { fun then(task: Task<T>): R }
fun interface SuccessContinuation<T, R> { fun then(result: T): Task<R> }

/** A result that arrives once; listeners without an executor run on the main thread. */
class Task<T> internal constructor() {
    private var done = false
    private var value: Any? = null
    private var error: Exception? = null
    private val waiting = ArrayList<Runnable>()

    val isSuccessful: Boolean get() = synchronized(this) { done && error == null }
    val exception: Exception? get() = synchronized(this) { error }

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = synchronized(this) {
            check(done) { "Task is not yet complete" }
            // A failed task throws a plain RuntimeException wrapping its error here, unlike Play
            // services, which throws RuntimeExecutionException.
            error?.let { throw RuntimeException(it) }
            value as T
        }

    fun <X : Throwable> getResult(type: Class<X>): T {
        exception?.let { if (type.isInstance(it)) throw type.cast(it)!! }
        return result
    }

    internal fun finish(v: Any?, e: Exception?): Boolean {
        val run: List<Runnable>
        synchronized(this) {
            if (done) return false
            done = true; value = v; error = e
            run = ArrayList(waiting); waiting.clear()
        }
        run.forEach { it.run() }
        return true
    }

    private fun whenDone(executor: Executor?, block: () -> Unit): Task<T> {
        val r = Runnable {
            when {
                executor != null -> executor.execute(block)
                // On the main thread a listener given no executor runs at once in this stub,
                // unlike Play services, which posts it to the main thread.
                Looper.myLooper() == Looper.getMainLooper() -> block()
                else -> Handler(Looper.getMainLooper()).post(block)
            }
        }
        synchronized(this) { if (!done) { waiting += r; return this } }
        r.run()
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>) = whenDone(null) { listener.onComplete(this) }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<T>) =
        whenDone(executor) { if (isSuccessful) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener) = addOnFailureListener(null, listener)
    fun addOnFailureListener(executor: Executor?, listener: OnFailureListener) =
        whenDone(executor) { exception?.let(listener::onFailure) }

    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<T, R>): Task<R> {
        val next = Task<R>()
        whenDone(executor) {
            val e = exception
            if (e != null) next.finish(null, e)
            else try {
                continuation.then(result).addOnCompleteListener { next.finish(it.value, it.error) }
            } catch (x: Exception) { next.finish(null, x) }
        }
        return next
    }
}

class TaskCompletionSource<T> {
    val task = Task<T>()
    fun setResult(result: T) = check(trySetResult(result)) { "Task is already complete" }
    fun trySetResult(result: T): Boolean = task.finish(result, null)
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task
}
