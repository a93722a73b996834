package app.tracking

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.IiiiiI1li_2
import kotlin.random.Random

internal class GpsEventLogger(context: Context) {
    private val logger = IiiiiI1li_2(context)

    fun logGpsEvent(bundle: Bundle, eventName: String) {
        // Only sampled processes forward events, and only events whose names start with "gps";
        // everything else is dropped.
        if (gpsSampled && eventName.startsWith("gps")) {
            logger.i1lLLiILI(bundle, eventName)
        }
    }

    companion object {
        // Sampled once per process: only about one in ten thousand runs forwards these events
        private val gpsSampled: Boolean = Random.nextDouble() <= 1.0E-4
    }
}
