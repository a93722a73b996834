/*
 * Wraps an EventPayload, and toString prints RewardDialog without the Action suffix.
 */
package app.dialog.action

import dialogdata.EventPayload

data class RewardDialogAction(
    val data: EventPayload
) : ActionBase() {
    override fun toString(): String = "RewardDialog(data=$data)"
}
