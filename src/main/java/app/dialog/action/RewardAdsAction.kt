/*
 * Wraps an EventPayload as an ActionBase action, and equality follows the payload.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardAdsAction(
    val data: EventPayload
) : ActionBase() {
    override fun toString(): String = "RewardAds(data=$data)"
}
