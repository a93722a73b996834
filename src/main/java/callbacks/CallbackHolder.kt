package callbacks

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import java.lang.ref.SoftReference

/** The ad SDK's initialization result and the callbacks waiting for it. */
object CallbackHolder {
    @Volatile var ready = false
    var value: Any? = null
    val pending = ArrayList<SoftReference<(Any?) -> Unit>>()
}

/** AppLovin initialization listener: marks the SDK ready and runs the waiting callbacks. */
class SdkCallbacks(val kind: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        CallbackHolder.value = configuration
        CallbackHolder.ready = true
        val waiting = synchronized(CallbackHolder.pending) { CallbackHolder.pending.toList().also { CallbackHolder.pending.clear() } }
        waiting.forEach { it.get()?.invoke(configuration) }
    }
}

/** The click handler of the attached banner container. */
interface AdClickHandler
