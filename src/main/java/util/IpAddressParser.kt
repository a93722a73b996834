package util

import app.util.ViewUtils
import java.io.File
import java.util.Calendar

/** File and date helpers. */
object IpAddressParser {
    /** The text of a bundled asset, or null when it is missing or unreadable. */
    fun readAsset(path: String): String? =
        runCatching { ViewUtils.appContext.assets.open(path).bufferedReader().use { it.readText() } }.getOrNull()

    /** The bundled asset name of an image url: its file name without the extension. */
    @JvmStatic
    fun transform(url: String): String = url.substringAfterLast('/').substringBeforeLast('.')

    /** Writes text to the file at path, making its folders first. */
    fun writeFile(path: String, text: String) = File(path).run { parentFile?.mkdirs(); writeText(text) }

    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
