package plugin

import bridge.AdBridge
import bridge.AdBridgeInstance

/** Hands out the ad module that follows the main activity's lifecycle (null when it is not in the build). */
object PluginHost {
    fun getPlugin(): AdBridge? = AdBridgeInstance.getBridge()
}
