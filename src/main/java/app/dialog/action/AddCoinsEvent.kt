package app.dialog.action

/** A negative amount spends coins. */
data class AddCoinsEvent(val amount: Int) : com.facebook.appevents.iLIIL1IiL1i()

object ShowPromosEvent : com.facebook.appevents.iLIIL1IiL1i()
