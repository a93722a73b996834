/*
 * Holds the same from/to AnalyticsEvent pair as EffectFinishedAction under a different supertype,
 * and prints identical text.
 */
package app.dialog.action

import app.coins.scene.AnalyticsEvent

data class EffectFinishedEvent(
    val from: AnalyticsEvent,
    val to: AnalyticsEvent,
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "EffectFinished(from=$from, to=$to)"
}
