/*
 * Carries a from/to pair of AnalyticsEvent values, and equality compares both fields in order.
 */
package app.dialog.action

import app.coins.scene.AnalyticsEvent

data class EffectFinishedAction(
    val from: AnalyticsEvent,
    val to: AnalyticsEvent,
) : ActionBase() {
    override fun toString(): String = "EffectFinished(from=$from, to=$to)"
}
