/*
 * Writes a throwable's text and stack trace to the Android error log.
 */
package errors

import android.util.Log

object ErrorReporter {
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.toString(), e)
    }
}
