// Stand-in for the AppLovin SDK entry points (com.applovin:applovin-sdk): initialization completes
// at once without any network, settings are kept, the mediation debugger only logs.
package com.applovin.sdk

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

class AppLovinSdkUtils {
    class Size(val width: Int, val height: Int)
}

class AppLovinSdkConfiguration internal constructor()

class AppLovinSdkInitializationConfiguration private constructor() {
    class Builder internal constructor() {
        fun setMediationProvider(provider: String) = this
        fun build() = AppLovinSdkInitializationConfiguration()
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String, context: Context) = Builder()
    }
}

class AppLovinTermsAndPrivacyPolicyFlowSettings internal constructor() {
    var isEnabled = false
    var privacyPolicyUri: Uri? = null
    var termsOfServiceUri: Uri? = null
}

class AppLovinSdkSettings internal constructor() {
    val termsAndPrivacyPolicyFlowSettings = AppLovinTermsAndPrivacyPolicyFlowSettings()
    /** No ad ever plays, so there is no sound to mute. */
    fun setMuted(muted: Boolean) {}
}

class AppLovinSdk private constructor() {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    val settings = AppLovinSdkSettings()
    var userIdentifier: String? = null

    /**
     * The configuration and its SDK key are ignored here, while the real SDK initializes with that
     * key before it calls back.
     */
    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener?) {
        Handler(Looper.getMainLooper()).post { listener?.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    /**
     * The real SDK opens a debugger screen, but this one only logs.
     */
    fun showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger: no networks in this build")
    }

    companion object {
        private val shared by lazy { AppLovinSdk() }

        @JvmStatic
        fun getInstance(context: Context) = shared
    }
}
