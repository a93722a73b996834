// Stand-in for androidx.activity.ComponentActivity: an Activity that is a LifecycleOwner and ViewModelStoreOwner.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    /**
     * A new store per instance, unlike the library, which hands a recreated activity its old
     * store.
     */
    override val viewModelStore = ViewModelStore()
    /**
     * Always empty here; the library supplies the application and the intent's extras.
     */
    open val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    init {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(a: Activity, b: Bundle?) = registry.handleLifecycleEvent(Event.ON_CREATE)
            override fun onActivityPostStarted(a: Activity) = registry.handleLifecycleEvent(Event.ON_START)
            override fun onActivityPostResumed(a: Activity) = registry.handleLifecycleEvent(Event.ON_RESUME)
            override fun onActivityPrePaused(a: Activity) = registry.handleLifecycleEvent(Event.ON_PAUSE)
            override fun onActivityPreStopped(a: Activity) = registry.handleLifecycleEvent(Event.ON_STOP)
            override fun onActivityPreDestroyed(a: Activity) {
                registry.handleLifecycleEvent(Event.ON_DESTROY)
                if (!isChangingConfigurations) viewModelStore.clear()
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    @Deprecated("") override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
