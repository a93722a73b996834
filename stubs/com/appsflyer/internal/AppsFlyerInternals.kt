// Stand-in for AppsFlyer internals (com.appsflyer:af-android-sdk) reached from merged callbacks.
// The SDK never starts here, so nothing creates these objects and their members do nothing.
package com.appsflyer.internal

import android.content.Context
import android.content.Intent
import com.google.android.gms.appset.AppSetIdInfo

class AFg1sSDK private constructor()
class AFj1vSDK private constructor()

fun interface AFg1tSDK {
    fun onRemoteConfigUpdateFinished(result: AFg1sSDK)
}

class AFd1dSDK private constructor() {
    fun interface AFa1zSDK {
        fun onConfigurationChanged(downloaded: Boolean)
    }
}

class AFb1tSDK private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(sdk: AFb1tSDK, context: Context, intent: Intent) {}
        @JvmStatic fun iilLiILi(sdk: AFb1tSDK, downloaded: Boolean) {}
        @JvmStatic fun II1IlLi1iL(sdk: AFb1tSDK, result: AFg1sSDK) {}
    }
}

class AFd1bSDK private constructor() {
    companion object {
        @JvmStatic fun IIILLlIi1IilI(sdk: AFd1bSDK, throwable: Throwable, tag: String) {}
    }
}

class AFj1lSDK private constructor() {
    companion object {
        @JvmStatic fun IlLL11iiiIlLL(sdk: AFj1lSDK, event: AFj1vSDK, then: Runnable) {}
    }
}

class AFd1xSDK private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(sdk: AFd1xSDK, info: AppSetIdInfo) {}
    }
}
