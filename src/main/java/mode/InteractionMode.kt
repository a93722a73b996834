package mode

/** How the board reacts to a drag. */
enum class InteractionMode { Move }
