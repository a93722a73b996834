package messages

import android.widget.Toast
import app.resources.StringIds
import app.util.ViewUtils

/** Shows a short toast. */
object AdWrapper {
    fun showMessage(res: Int) = Toast.makeText(ViewUtils.appContext, res, Toast.LENGTH_SHORT).show()
}

/** The message of a collection banner without a usable collection. */
object BannerAdWrapper {
    val message get() = StringIds.text_oops
}
