package app.state

/** The library list's state: empty, or the items of the first or a further page. */
sealed class LibraryUiState

object LibraryEmpty : LibraryUiState()
