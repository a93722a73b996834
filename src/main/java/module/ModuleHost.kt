package module

import plugin.PluginHost

/** Hands out the optional module that follows the main activity's lifecycle; this build ships none. */
object ModuleHost {
    fun getModule(): PluginHost.Plugin? = null
}
