/*
 * Runs as a coroutine body. It saves the picture to the gallery through DateUtils.resolve, always
 * as PNG, then opens a share chooser for the saved Uri.
 */
package app.sound

import android.content.Intent
import app.image.ImageAlign
import app.util.ViewUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the picture at path (watermarked when asked) to a share chooser; callback tells whether that worked. */
class ShareImageAction(
    private val path: String?,
    private val watermark: Boolean,
    align: ImageAlign,
    private val callback: ((Boolean) -> Unit)?,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A null path or a failed save leaves uri null, so no chooser opens and the callback gets
        // false.
        val uri = path?.let { DateUtils.resolve(it, watermark, false) }
        if (uri != null) {
            val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // With no current activity the app context is used, and Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            val context = ViewUtils.currentActivity ?: ViewUtils.appContext
            context.startActivity(Intent.createChooser(send, null).apply { if (context === ViewUtils.appContext) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
        callback?.invoke(uri != null)
        return Unit
    }
}
