/*
 * Fans out every MAX ad and revenue callback, under a lock on listeners, to each registered
 * behaviour that is still reachable, cast to InterstitialAdHandler. Most callbacks act only when
 * isInstance accepts showThreshold for display-side events or loadThreshold for load-side events,
 * then log, report revenue or request another load. Entries are SoftReferences, so a collected one
 * is skipped and is never removed here.
 */
package ads

import analytics.logEvent
import android.os.Bundle
import bridge.InterstitialListener as AppBehaviour
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.facebook.appevents.iLIIL1IiL1i
import app.ads3.AdCounter
import app.ads3.InterstitialAdHandler
import app.analytics2.AdRevenueStats
import java.lang.ref.SoftReference

internal object AdEventListener : MaxAdListener, MaxAdRevenueListener {
 /**
  * Every referent must also be an InterstitialAdHandler, or the casts below throw
  * ClassCastException while the lock is held. Code that adds or removes entries should synchronize
  * on this list too, since each callback iterates it under that monitor.
  */
 val listeners = ArrayList<SoftReference<AppBehaviour>>()
 var loadThreshold = 10000
 var showThreshold = 10000

 override fun onAdRevenuePaid(ad: MaxAd) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = showThreshold
     val bundle = iLIIL1IiL1i.iIl11IIllIli(ad)
     val handler = this as InterstitialAdHandler
     // Revenue is counted and reported with type "INTER" only for handlers that isInstance
     // accepts, though the bundle is built for every live handler.
     if (handler.isInstance(lifeTime)) {
      AdCounter.onInterstitialShown()
      AdRevenueStats.reportAdRevenue(bundle, "INTER")
     }
    }
   }
  }
  ad.revenue
 }

 override fun onAdDisplayed(ad: MaxAd) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = showThreshold
     val bundle = iLIIL1IiL1i.iIl11IIllIli(ad)
     (this as InterstitialAdHandler).onDisplayed(lifeTime, bundle)
    }
   }
  }
  ad.networkName
 }

 override fun onAdHidden(ad: MaxAd) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = showThreshold
     val bundle = iLIIL1IiL1i.iIl11IIllIli(ad)
     (this as InterstitialAdHandler).onFinished(lifeTime, bundle)
    }
   }
  }
  ad.networkName
 }

 override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = showThreshold
     iLIIL1IiL1i.iIiLlilIi(ad, error)
     val handler = this as InterstitialAdHandler
     if (handler.isInstance(lifeTime)) {
      // Resets shown and then requests a new load with false, the same retry call that
      // onAdLoadFailed makes.
      handler.shown = false
      handler.requestLoad(false)
     }
    }
   }
  }
  error.message
 }

 override fun onAdLoadFailed(id: String, error: MaxError) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = loadThreshold
     iLIIL1IiL1i.iIiLlilIi(null, error)
     val handler = this as InterstitialAdHandler
     if (handler.isInstance(lifeTime)) {
      // Each accepted failure both logs interstitial_ad_load with status "false" and re-requests a
      // load.
      Bundle().apply {
       putString("status", "false")
      }.also { logEvent("interstitial_ad_load", it) }
      handler.requestLoad(false)
     }
    }
   }
  }

  error.message
 }

 override fun onAdLoaded(ad: MaxAd) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = loadThreshold
     iLIIL1IiL1i.iIl11IIllIli(ad)
     val handler = this as InterstitialAdHandler
     if (handler.isInstance(lifeTime)) {
      Bundle().apply { putString("status", "true") }.also {
       logEvent("interstitial_ad_load", it)
      }
     }
     // Runs for every live handler, even one isInstance rejects, while the success log above fires
     // only for accepted ones.
     handler.cancelPendingLoad(true)
    }
   }
  }
  ad.networkName
 }

 override fun onAdClicked(ad: MaxAd) {
  synchronized(listeners) {
   listeners.forEach {
    it.get()?.apply {
     val lifeTime = showThreshold
     iLIIL1IiL1i.iIl11IIllIli(ad)
     val handler = this as InterstitialAdHandler
     if (handler.isInstance(
       lifeTime
      )
     ) {
      // A click is logged only when the handler's scene is non-null, and that scene becomes the
      // cause_analysis value.
      handler.scene?.let { cause ->
       Bundle().apply { putString("cause_analysis", cause) }.also {
        logEvent(
         "interstitial_ad_press", it
        )
       }
      }
     }

    }
   }
  }

  ad.networkName

 }

}
