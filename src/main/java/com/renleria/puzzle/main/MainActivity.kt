/*
 * Sets up the app's main screen. onCreate registers lifecycle observers, makes the window draw
 * behind the system bars, sets the Compose content, routes and tracks the launching intent, and
 * starts a Firebase Remote Config fetch. Later intents go through onNewIntent, which routes and
 * tracks them the same way. Touch and generic motion dispatch catch any Throwable and report the
 * event as not handled.
 */
package com.renleria.puzzle.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import binding.SettingsObserver
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.renleria.framework.ActivityBase
import display.DisplayObserver
import events.EventObserver
import events.EventRecorder
import home.HomeContent
import home.HomeObserver
import home.HomeSettings
import listeners.FailureListener
import module.ModuleHost
import plugin.PluginHost
import remote.RemoteConfigCompleteListener
import remote.RemoteConfigState
import app.resources.ColorIds
import routing.IntentRouter
import settings.AppSettings
import shared.SharedFunction
import sound.SoundObserver
import app.timing.LifecycleTimingObserver
import tracking.IntentTracker
import watch.LifecycleWatcher

class MainActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            LifecycleTimingObserver(1)
        )
        // The plugin may be null, and any error while attaching is swallowed so onCreate still
        // finishes.
        try {
            PluginHost.getPlugin()?.attachLifecycle(lifecycle)
        } catch (_: Throwable) { }

        try {
            ModuleHost.getModule()?.attachLifecycle(lifecycle)
        } catch (_: Throwable) { }

        lifecycle.addObserver(
            LifecycleWatcher(
                lifecycle,
                0
            )
        )

        // With false, content is laid out under the status and navigation bars, which is why the
        // status bar is made transparent next.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(ColorIds.white)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).apply {
            IIILLlIi1IilI(true)
            i1iL1ILlll1lL(true)
        }
        // These two controller calls run again in onWindowFocusChanged.
        window?.let { wl ->
            WindowInsetsControllerCompat(wl, wl.decorView).apply {
                i1lLLiILI(2)
                IlLL11iiiIlLL()
            }
        }

        setContent(content = HomeContent.content)

        lifecycle.addObserver(
            HomeObserver()
        )

        lifecycle.addObserver(SettingsObserver(AppSettings, 2))

        lifecycle.addObserver(SettingsObserver(HomeSettings, 2))

        // androidx Lifecycle dispatches forward events to observers in the order they were added
        // and backward events in reverse, so this order of registration is the order of callbacks.
        lifecycle.addObserver(EventObserver(1))
        lifecycle.addObserver(EventRecorder())
        
        lifecycle.addObserver(EventObserver(0))
        
        lifecycle.addObserver(EventObserver(2))

        lifecycle.addObserver(DisplayObserver())
        
        lifecycle.addObserver(SoundObserver())
        
        // Handles the intent that started the activity; later ones arrive in onNewIntent.
        IntentRouter.route(intent)
        
        IntentTracker.track(intent)
        
        // 拉取并激活 Firebase 远程配置
        try {
            // Cleared before the fetch starts; the completion listener gets the same config
            // instance.
            RemoteConfigState.ready = false
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings(SharedFunction(27)))
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(RemoteConfigCompleteListener(remoteConfig))
                .addOnFailureListener(FailureListener(17))
        } catch (_: Exception) { }

    }

    /**
     * Re-applies the controller calls from onCreate on every focus change, whether focus is gained
     * or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window?.let { wl ->
            WindowInsetsControllerCompat(wl, wl.decorView).apply {
                i1lLLiILI(2)
                IlLL11iiiIlLL()
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // If dispatch throws, false is returned and the event counts as unconsumed.
        return try {
            super.dispatchTouchEvent(event)
        } catch (_: Throwable) {
            false
        }
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return try {
            super.dispatchGenericMotionEvent(event)
        } catch (_: Throwable) {
            false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return this one, not the launch
        // intent.
        setIntent(intent)
        IntentRouter.route(intent)
        IntentTracker.track(intent)
    }
}
