package module

import analytics.AnalyticsSdk
import analytics.getListener

/** Hands out the analytics module that follows the main activity's lifecycle. */
object ModuleHost {
    fun getModule(): AnalyticsSdk? = getListener()
}
