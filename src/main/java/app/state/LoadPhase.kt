package app.state

/** The home's load phases; Idle keeps ordinal 5, which ScreenStateMapping relies on. */
enum class LoadPhase { Loading, Ready, Wait, Finished, Error, Idle }
