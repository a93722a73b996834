package com.facebook.appevents

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/** The base of the app's intents and dialog events (the shrinker filed it under this package). */
abstract class iLIIL1IiL1i {
    companion object {
        /** A MAX ad's extras for the ad callbacks: network, ad unit and revenue. */
        fun iIl11IIllIli(ad: MaxAd) = Bundle().apply {
            putString("net_name", ad.networkName)
            putString("ad_uid", ad.adUnitId)
            putDouble("revenue", ad.revenue)
        }

        /** The extras of a failed load or display, with the error's message. */
        fun iIiLlilIi(ad: MaxAd?, error: MaxError) = (ad?.let { iIl11IIllIli(it) } ?: Bundle()).apply { putString("error", error.message) }
    }
}
