// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): each event is written
// to android.util.Log and nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name ${params ?: ""}")
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }
        @JvmStatic
        fun getInstance(context: Context) = shared
    }
}
