// Stand-in for AppMetrica's location reader (io.appmetrica.analytics:analytics-location): the last
// location a provider knows. AppMetrica never starts here, so nothing creates it.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

class r private constructor() {
    companion object {
        @JvmStatic fun a(helper: r, manager: LocationManager): Any? = null
        @JvmStatic fun b(helper: r, manager: LocationManager): Any? = null
    }
}
