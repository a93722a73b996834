/*
 * Subclasses AdBridge with two volatile flags and an init that only passes its arguments to the
 * superclass.
 */
package app.startup2

import bridge.AdBridge
import bridge.AdConfig as InitConfig
import android.content.Context

class ConfigInitializer : AdBridge() {

    @Volatile var initialized = false
    @Volatile var ready = false

    override fun init(context: Context, config: InitConfig) {
        super.init(context, config)
    }
}
