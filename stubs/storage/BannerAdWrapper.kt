// Stand-in for Crashlytics' session metadata store (firebase-crashlytics MetaDataStore): each
// write goes to android.util.Log; nothing is kept or sent.
package storage

import android.util.Log

class BannerAdWrapper {
    private fun log(sessionId: String, what: String, value: Any) = Log.i("Crashlytics", "$sessionId $what=$value")

    fun writeUserId(sessionId: String, userId: String) = log(sessionId, "userId", userId)

    fun writeKeys(sessionId: String, keys: Map<String, String>, isInternal: Boolean) = log(sessionId, if (isInternal) "internalKeys" else "keys", keys)

    fun writeList(sessionId: String, list: List<String>) = log(sessionId, "list", list)
}
