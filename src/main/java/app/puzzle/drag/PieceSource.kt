package app.puzzle.drag

// The board's layers, each with its own PieceMotion
enum class PieceSource { Content, Container, Item, BottomList, Viewer }
