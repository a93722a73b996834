/*
 * Saves a puzzle's piece list as JSON, run as a task that takes no arguments. The list comes from
 * listHolder.element, is serialised with Gson and is written by IpAddressParser.writeFile. mode
 * decides how the file path is built from the puzzle's uuid, rows and cols.
 */
package app.jigsaw.detail

import util.IpAddressParser
import app.jigsaw.JigsawHelper
import android.util.Log
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class SaveProgressTask(
    private val state: PuzzleGame,
    private val listHolder: Ref.ObjectRef<*>,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Only mode 0 takes the first branch; every other value takes the second.
        when (mode) {
            0 -> {
                val uuid = state.detail.uuid
                val level = state.rowCol
                val gridKey = "${level.cols}x"
                // This cast runs outside the try, so a null or non-List element throws to the
                // caller instead of being logged.
                val list = listHolder.element as List<*>
                val puzzleList = JigsawHelper.LEVELS
                val path = androidx.compose.foundation.text.input.i1lLLiILI.iLIIIIilI1ilI(
                    level.rows,
                    ".json",
                    java.lang.StringBuilder().run {
                        append(JigsawHelper.getPuzzleDirectory(uuid))
                        append("progress_")
                        append(gridKey)
                    },
                )
                // Any Throwable from serialising or writing is logged and not rethrown, so the
                // caller gets no sign that the save failed.
                try {
                    val json = Gson().toJson(list)
                    IpAddressParser.writeFile(
                        path,
                        json,
                    )
                } catch (e: Throwable) {
                    Log.e("SaveProgressTask", "Failed to save puzzle progress", e)
                }
            }

            else -> {
                val uuid = state.detail.uuid
                val level = state.rowCol
                val cols = level.cols
                val rows = level.rows
                val list = listHolder.element as List<*>
                // In this branch the helper gets cols, rows and uuid directly, with no prefix
                // built here.
                val path = com.facebook.appevents.iLlll1lIIL.Il1LL1lLLIl(
                    cols,
                    rows,
                    uuid,
                )
                try {
                    // Failures here are logged and not rethrown, the same as in mode 0; the cast
                    // of the list above still runs outside the try.
                    val json = Gson().toJson(list)
                    IpAddressParser.writeFile(
                        path,
                        json,
                    )
                } catch (e: Throwable) {
                    Log.e("SaveProgressTask", "Failed to save puzzle progress", e)
                }
            }
        }
    }
}
