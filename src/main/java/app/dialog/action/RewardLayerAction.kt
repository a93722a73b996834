/*
 * Wraps an EventPayload, and two instances are equal when their payloads are equal.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardLayerAction(
    val data: EventPayload
) : ActionBase() {
    override fun toString(): String = "RewardLayer(data=$data)"
}
