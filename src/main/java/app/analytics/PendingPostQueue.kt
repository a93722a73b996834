package app.analytics

import androidx.compose.runtime.MutableState
import app.jigsaw.GridPosition
import app.jigsaw.JigsawHelper
import app.startup3.DetailViewModel
import intents.IntentAction
import puzzle.Default
import puzzle.Loading
import puzzle.Pending
import puzzle.Ready

/** The detail's view model, as the detail screen names it. */
typealias PendingPostQueue = JigsawIntentHandler

fun JigsawIntentHandler.onLevelChanged(level: GridPosition) = handleIntent(IntentAction.Share)

/** An accepted level opens play once the picture is in the puzzle folder, downloading it first if needed. */
fun JigsawIntentHandler.startGame(saved: GridPosition?, level: GridPosition) {
    postState(Default)
    handleIntent(IntentAction.Piece(saved, level))
    if (state.value == Pending) return
    if (JigsawHelper.isResourceAvailable(detail.uuid, detail.bean.srcUrl)) postState(Ready) else handleIntent(IntentAction.Load)
}

/** Shows the loading dialog while downloading, and opens play with the resolved level when Ready. */
suspend fun JigsawIntentHandler.collectEvents(loading: MutableState<Boolean>): Nothing = state.collect {
    loading.value = it == Loading
    if (it == Ready) {
        postState(Default)
        DetailViewModel.showDetail(detail, PieceResolver.findPiece(detail))
    }
}
