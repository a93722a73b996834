/*
 * Gives code without a Context at hand the app context: the Application, the folder MMKV stores
 * open under, and short toasts for a string resource or plain text.
 */
package app.div.handlers

import android.widget.Toast
import app.storage.MmkvStore
import app.util.ViewUtils

object AppContextHolder {
    /**
     * The cast throws if the application context is not an Application.
     */
    val app get() = ViewUtils.appContext.applicationContext as android.app.Application

    /** The folder every MMKV store opens under. */
    fun rootDir() = MmkvStore.lazyInstance.value as String

    fun showToast(resId: Int) = Toast.makeText(ViewUtils.appContext, resId, Toast.LENGTH_SHORT).show()

    fun showToast(text: String) = Toast.makeText(ViewUtils.appContext, text, Toast.LENGTH_SHORT).show()

    fun restartHint(text: String) = showToast(text)
}
