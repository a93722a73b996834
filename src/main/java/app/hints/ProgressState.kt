package app.hints

/**
 * Where a rewarded hint came from, with the hints it adds: the popup gives 2, the zoom-in 1.
 */
enum class ProgressState(val count: Int) { Popup(2), Zoom(1) }
