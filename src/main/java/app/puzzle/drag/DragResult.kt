package app.puzzle.drag

// Normal: not handled; DragInside: the layer panned; DragOver: a piece is dragged, the pointer is taken
enum class DragResult { Normal, DragInside, DragOver }
