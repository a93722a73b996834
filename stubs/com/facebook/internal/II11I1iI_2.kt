// Stand-in for the Facebook SDK's checks and utilities (com.facebook.android:facebook-core,
// Validate and Utility) under the names the code calls.
package com.facebook.internal

import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import org.json.JSONArray
import java.security.MessageDigest

object II11I1iI_2 {
    /** Throws when [arg] is null. */
    @JvmStatic
    fun iIiLLLL1IlL(arg: Any?, name: String) {
        if (arg == null) throw NullPointerException("Argument '$name' cannot be null")
    }

    /** Throws when the SDK has not been initialized. */
    @JvmStatic
    fun iIiLlilIi() { FacebookSdk.getApplicationContext() }

    /** The application id; throws when there is none. */
    @JvmStatic
    fun IlLL1ILilL(context: Context): String =
        FacebookSdk.getApplicationId() ?: throw IllegalStateException("No App ID found, please set the App ID.")

    /** The hex digest of [bytes] under [algorithm], or null when the algorithm is unknown. */
    @JvmStatic
    fun iIlIi1LIli(algorithm: String, bytes: ByteArray): String? = runCatching {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    }.getOrNull()

    /** Logs [e] under [tag] when debugging. */
    @JvmStatic
    fun iL1IlIiI(tag: String, e: Exception) {
        if (FacebookSdk.iLlll1lIIL_2) Log.d(tag, e.toString())
    }

    /** The strings of [array], or null without one. */
    @JvmStatic
    fun ILill1111LIIi(array: JSONArray?): HashSet<String>? =
        array?.let { a -> (0 until a.length()).mapTo(HashSet()) { a.getString(it) } }

    /** Runs [task] off the main thread. */
    @JvmStatic
    fun iiill11iILl(task: Runnable) = FacebookSdk.getExecutor().execute(task)
}

/** App settings fetched from the server; none are fetched here. */
class Il1LL1lLLIl_2 private constructor() {
    @JvmField var IIILLlIi1IilI = false
    @JvmField var i1iL1ILlll1lL: String? = null
    @JvmField var iLIIL1IiL1i = false
    @JvmField var Iililli1lI: JSONArray? = null
    @JvmField var IliiL1LliI1i: JSONArray? = null
    @JvmField var IiLlLiL: JSONArray? = null
    @JvmField var I11iLlLIiIi1l: JSONArray? = null
}

object IlILI1li_2 {
    /** The settings of [appId]; null, as nothing is fetched. */
    @JvmStatic
    fun IIiLLLI1IIi11(appId: String?, forceRequery: Boolean): Il1LL1lLLIl_2? = null
}

/** A call in progress, named by its id. */
class i1lLLiILI private constructor(private val callId: java.util.UUID) {
    fun i1lLLiILI() = callId
}

/** A share dialog's parameters. */
interface Ill1L1lILi1_2 {
    fun getParameters(): android.os.Bundle?
    fun i1lLLiILI(): android.os.Bundle?
}

/** Something that can be cancelled. */
fun interface il1LI1iI_2 {
    fun cancel()
}
