package com.renleria.puzzle

import analytics.getListener
import app.analytics2.Analytics
import app.deeplink.DeepLinkHandler
import app.util.ViewUtils
import com.renleria.analysis.AnalysisGooglePlay
import com.tencent.mmkv.MMKV

/** The program's Application: sets up the app context, the key-value store and analytics before any activity starts. */
class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        ViewUtils.appContext = this
        MMKV.initialize(this)
        getListener()?.init(this, Analytics.DEFAULT_CONFIG.value)
        (getListener() as? AnalysisGooglePlay)?.setDeferredAppLinkListener(DeepLinkHandler)
        initFlag = true
    }

    companion object {
        /** Set once the application has started. */
        var initFlag = false
    }
}
