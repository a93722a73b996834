/*
 * Mirrors RewardDialogAction under a different supertype, and both print identical toString text.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardDialogEvent(
    val data: EventPayload
) : com.facebook.appevents.iLIIL1IiL1i() {
    override fun toString(): String = "RewardDialog(data=$data)"
}
