package app.sound

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import app.util.ViewUtils
import com.renleria.puzzle.R

/** Day checks and durations for the play statistics and events. */
object DateUtils {
    fun isToday(time: Long) = android.text.format.DateUtils.isToday(time)

    // Whole days from time until now
    fun formatDuration(time: Long) = ((System.currentTimeMillis() - time) / 86_400_000L).toString()

    /**
     * Writes the picture at path, with the watermark at its bottom end when asked, into the
     * gallery as JPEG (or PNG); its content Uri, or null when that fails.
     */
    @JvmStatic fun resolve(path: String, watermark: Boolean, jpeg: Boolean): Uri? = runCatching {
        val context = ViewUtils.appContext
        val bitmap = BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true)
        if (watermark) {
            val mark = BitmapFactory.decodeResource(context.resources, R.drawable.icon_watermark)
            val pad = context.resources.getDimension(R.dimen.complete_watermark_padding)
            Canvas(bitmap).drawBitmap(mark, bitmap.width - mark.width - pad, bitmap.height - mark.height - pad, null)
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "jigsaw_${System.currentTimeMillis()}.${if (jpeg) "jpg" else "png"}")
            put(MediaStore.MediaColumns.MIME_TYPE, if (jpeg) "image/jpeg" else "image/png")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        context.contentResolver.openOutputStream(uri)!!.use {
            bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 95, it)
        }
        uri
    }.getOrNull()
}
