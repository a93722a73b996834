/*
 * Mirrors RewardLayerAction under a different supertype, and prints the same toString text.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardLayerEvent(
    val data: EventPayload
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "RewardLayer(data=$data)"
}
