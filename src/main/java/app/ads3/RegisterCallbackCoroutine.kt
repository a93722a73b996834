package app.ads3

import callbacks.CallbackHolder
import remoteconfig.RemoteConfig
import java.lang.ref.SoftReference

// ─────────────────────────────────────────────────────────────────────────────
//  REGISTER CALLBACK
// ─────────────────────────────────────────────────────────────────────────────

// Strong references to queued callbacks, so the softly held entries stay reachable.
private val retainedCallbacks = mutableListOf<(Any?) -> Unit>()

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
            // callback is held softly in the list, and a strong reference is kept here as well.
            synchronized(CallbackHolder.pending) {
                retainedCallbacks.add(callback)
                CallbackHolder.pending.add(SoftReference(callback))
            }
        }
    } else {
        AdManager.resumeAdsEnabled = false
    }
}
