package app.jigsaw.progress2

import app.jigsaw.JigsawHelper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File

/** Reads back the pieces SaveProgressTask wrote for this grid (a group is told by its pieceList); empty when there are none. */
fun loadSavedPieces(uuid: String, rows: Int, cols: Int): List<PieceItem> = try {
    val gson = Gson()
    JsonParser.parseString(File("${JigsawHelper.getPuzzleDirectory(uuid)}progress_${cols}x$rows.json").readText()).asJsonArray.map {
        gson.fromJson(it, if (it.asJsonObject.has("pieceList")) PieceGroup::class.java else PieceItem::class.java)
    }
} catch (_: Exception) {
    emptyList()
}
