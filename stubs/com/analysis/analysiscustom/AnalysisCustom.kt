// Stand-in for the in-house self-analytics library (com.analysis.analysiscustom): events are kept
// in a buffer and written to android.util.Log on flush; nothing is uploaded.
package com.analysis.analysiscustom

import android.util.Log

object AnalysisCustom {
    private val buffer = ArrayList<String>()

    fun report(name: String, params: Map<String, Any?>) = synchronized(buffer) { buffer += "$name $params" }

    @JvmStatic
    fun flush() = synchronized(buffer) {
        buffer.forEach { Log.i("AnalysisCustom", it) }
        buffer.clear()
    }
}
