package state

import home.Reward

/** The home's load names: its phase, the intent that starts the sequence, and one-off actions. */
sealed class LoadState {
    typealias LoadPhase = app.state.LoadPhase

    object Event {
        val Start = Reward
    }

    class Refresh private constructor() : LoadState() {
        companion object {
            val Instance = Refresh()
        }
    }

    class DetailLoaded(val detail: Any) : LoadState()
}
