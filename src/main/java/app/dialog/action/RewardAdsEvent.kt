/*
 * Holds the same EventPayload as RewardAdsAction under a different supertype, and prints identical
 * toString text.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardAdsEvent(
    val data: EventPayload
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "RewardAds(data=$data)"
}
