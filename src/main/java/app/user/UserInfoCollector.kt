package app.user

import android.content.res.Resources

/**
 * The card sent as ppi: the screen density in dots per inch.
 */
object UserInfoCollector {
    fun getCard(): String = Resources.getSystem().displayMetrics.densityDpi.toString()
}
