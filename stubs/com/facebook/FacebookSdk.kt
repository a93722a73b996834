// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core) under the names the code
// calls: it keeps the application context, id and flags; nothing is sent anywhere.
package com.facebook

import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object FacebookSdk {
    private var context: Context? = null
    private var applicationId: String? = null
    private val executor by lazy { Executors.newSingleThreadExecutor { Thread(it, "facebook-sdk").apply { isDaemon = true } } }

    /** Whether the SDK may log events automatically (set on by the app at start). */
    @JvmField var Iililli1lI = false
    /** Debug logging. */
    @JvmField var iLlll1lIIL_2 = false
    /** Feature switches turned on by the feature manager. */
    @JvmField var ilLLiIilIIl = false
    @JvmField var IlLL1ILilL = false
    @JvmField var IILiiIiLIi1i = false
    @JvmField val i1lLLiILI_2 = this

    /** Initializes the SDK: keeps the application context and reads the app id from the manifest. */
    @JvmStatic
    fun sdkInitialize(context: Context) {
        val app = context.applicationContext ?: context
        this.context = app
        applicationId = runCatching {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        }.getOrNull()
    }

    @JvmStatic
    fun getApplicationContext(): Context = checkNotNull(context) { "The SDK has not been initialized" }

    @JvmStatic
    fun i1lLLiILI() = getApplicationContext()

    /** The application id, or null when the manifest names none. */
    @JvmStatic
    fun getApplicationId(): String? = applicationId

    /** The executor the SDK runs its background work on. */
    @JvmStatic
    fun getExecutor(): Executor = executor

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) { iLlll1lIIL_2 = enabled }
}

/** The SDK under its other name. */
typealias IiLlLiL_2 = FacebookSdk

/** A user setting: the value set on this device (null when never set) and when it was set. */
class UserSetting internal constructor(private val defaultValue: Boolean) {
    @JvmField var IIILLlIi1IilI: Boolean? = null
    @JvmField var IlLL11iiiIlLL = 0L
    fun i1lLLiILI() = IIILLlIi1IilI ?: defaultValue
}

/** The user settings manager; settings live in memory for the process. */
object MelneTro1l1ll_2 {
    /** Automatic app-event logging, on unless the app turns it off. */
    @JvmField val IlLL11iiiIlLL = UserSetting(true)
    /** A second user setting, off unless turned on. */
    @JvmField val ILill1111LIIi = UserSetting(false)
    /** Whether the manager has been initialized. */
    @JvmField val i1iL1ILlll1lL = AtomicBoolean()
    @JvmField val i1lLLiILI_2 = this

    /** Initializes the manager once. */
    fun iilLiILi() { i1iL1ILlll1lL.set(true) }

    /** Stores a changed setting; kept in memory only. */
    fun iILLIILii(setting: UserSetting) {}

    /** Whether app events may be logged automatically. */
    @JvmStatic
    fun IIILLlIi1IilI(): Boolean {
        iilLiILi()
        return IlLL11iiiIlLL.i1lLLiILI()
    }
}
