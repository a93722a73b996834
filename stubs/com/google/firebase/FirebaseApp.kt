// Stand-in for Firebase core's app object (com.google.firebase:firebase-common).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    /** No manifest flag turns data collection off in this build. */
    fun isDataCollectionDefaultEnabled() = true
    /** An app is never deleted here. */
    fun checkNotDeleted() {}
}
