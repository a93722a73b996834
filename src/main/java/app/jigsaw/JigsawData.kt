/*
 * Holds one puzzle's grid size, image dimensions, piece size limits, pieces and maximum scale.
 */
package app.jigsaw

import com.renleria.puzzle.game.core.PieceItem

data class JigsawData(
    val row: Int,
    val col: Int,
    val width: Int,
    val height: Int,
    val aspectRatio: Float,
    val pieceMaxWidth: Float,
    val pieceMaxHeight: Float,
    val pieceList: List<PieceItem>,
    val maxScale: Float,
)
