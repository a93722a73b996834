package gpsprobe

import app.tracking.GpsEventLogger

/** The GPS API probe feature: the logger its probe result is reported to. */
internal object GpsProbeFeature {
    lateinit var gpsDebugLogger: GpsEventLogger
}
