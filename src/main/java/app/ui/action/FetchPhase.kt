package app.ui.action

/** Where loading the played picture stands. */
enum class FetchPhase { Idle, Loading, Success, Error, Finished }
