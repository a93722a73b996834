package intents

import app.jigsaw.GridPosition

/** What the picture detail asks of its view model: fetch the picture, the level wheel turned, a level chosen over the saved one. */
sealed class IntentAction {
    object Load : IntentAction()
    object Share : IntentAction()
    data class Piece(val prev: GridPosition?, val next: GridPosition) : IntentAction()
}
