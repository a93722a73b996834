package app.ads3

import callbacks.CallbackHolder
import remoteconfig.RemoteConfig
import java.lang.ref.SoftReference

// ─────────────────────────────────────────────────────────────────────────────
//  REGISTER CALLBACK
// ─────────────────────────────────────────────────────────────────────────────

// Runs the callback now if CallbackHolder is ready, otherwise queues it;
// when disabled, turns off the resume ad check instead.
fun registerCallback() {
    if (RemoteConfig.interstitialAdResumeTrigger) {
        val callback: (Any?) -> Unit = { bridge ->
            AdManager.synchronizeConfig(bridge)
        }
        if (CallbackHolder.ready) {
            callback(CallbackHolder.value)
        } else {
            // Lock on the list itself so concurrent registrations don't corrupt it. A queued
            // callback is held softly and may be collected before it runs.
            synchronized(CallbackHolder.pending) {
                CallbackHolder.pending.add(SoftReference(callback))
            }
        }
    } else {
        AdManager.resumeAdsEnabled = false
    }
}
