package renteVan

import android.util.Log
import app.report.ErrorCodes
import app.resources.StringIds
import messages.AdWrapper

/** The message of a picture banner without a usable picture. */
object ErrorMessages {
    val message get() = StringIds.text_oops

    fun report(code: ErrorCodes) {
        Log.w("ErrorMessages", code.name)
        AdWrapper.showMessage(message)
    }
}
