package app.jigsaw

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import app.jigsaw.progress2.loadSavedPieces
import com.renleria.puzzle.game.core.PieceItem

/**
 * Cuts the picture at srcPath into rowCount x colCount pieces in shuffled order, merged with the saved game. build() gives null
 * when the picture can't be read.
 */
class JigsawBuilder(
    private val srcPath: String,
    level: GridPosition,
    private val uuid: String,
    private val rowCount: Int,
    private val colCount: Int,
    showGrid: Boolean,
) {
    fun build(): JigsawData? {
        val picture = BitmapFactory.decodeFile(srcPath) ?: return null
        val width = picture.width
        val height = picture.height
        val pieces = ArrayList<PieceItem>()
        for (row in 0 until rowCount) for (col in 0 until colCount) {
            val left = col * width / colCount
            val top = row * height / rowCount
            val w = (col + 1) * width / colCount - left
            val h = (row + 1) * height / rowCount - top
            val image = Bitmap.createBitmap(picture, left, top, w, h).asImageBitmap()
            pieces.add(PieceItem(row, col, rowCount, colCount, left, top, w, h, image))
        }
        PieceItem.baseIndex = rowCount * colCount
        pieces.shuffle()
        val maxWidth = pieces.maxOf { it.width }.toFloat()
        val maxHeight = pieces.maxOf { it.height }.toFloat()
        return JigsawData(
            rowCount, colCount, width, height, width.toFloat() / height, maxWidth, maxHeight,
            // A saved game comes back with its groups and places
            JigsawHelper.mergeProgress(loadSavedPieces(uuid, rowCount, colCount), pieces),
            // At the largest zoom about four pieces fit across the board
            maxOf(1f, colCount / 4f),
        )
    }
}
