package app.puzzle.drag

/**
 * One piece of a magnet join: moves controller's piece from its offset to (x, y).
 */
class TapInLayout(val controller: AdWrapper, x: Int, y: Int) {
    val startX = controller.item.offsetX
    val startY = controller.item.offsetY
    val deltaX = x - startX
    val deltaY = y - startY
}
