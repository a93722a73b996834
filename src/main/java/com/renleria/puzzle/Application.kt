package com.renleria.puzzle

import app.util.ViewUtils
import com.tencent.mmkv.MMKV

/** The program's Application: sets up the app context and the key-value store before any activity starts. */
class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        ViewUtils.appContext = this
        MMKV.initialize(this)
        initFlag = true
    }

    companion object {
        /** Set once the application has started. */
        var initFlag = false
    }
}
