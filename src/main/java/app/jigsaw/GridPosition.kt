package app.jigsaw

/**
 * One puzzle size: rows x cols pieces; level identifies it, maskResId is its piece outline.
 */
data class GridPosition(val rows: Int, val cols: Int, val level: Int, val maskResId: Int) {
    val totalPieces get() = rows * cols
}
