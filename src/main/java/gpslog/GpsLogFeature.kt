package gpslog

import app.tracking.GpsEventLogger

/** The GPS event-logging feature: its switch and the logger made when it is turned on. */
internal object GpsLogFeature {
    @JvmField var enabled = false
    @JvmField var logger: GpsEventLogger? = null
}
