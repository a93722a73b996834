package toggle

/** An on/off setting as read by a switch. */
class ToggleState(val enabled: Boolean)
