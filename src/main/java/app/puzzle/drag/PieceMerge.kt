package app.puzzle.drag

import app.ui.action.PieceJoinGroup
import com.renleria.puzzle.game.core.PieceGroup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Moves the pieces onto target over 200 ms; then JigsawActionLambda joins them into a group.
 */
suspend fun animateMerge(
    handler: PieceDragHandler,
    scope: CoroutineScope,
    pieces: ArrayList<AdWrapper>,
    target: AdWrapper,
    moves: List<TapInLayout>,
) = DragAnimationCoroutine(handler, scope, pieces, Ref.ObjectRef<PieceMotion>().apply { element = target }, ArrayList(moves)).run()

/**
 * After a join: the joined pieces leave the board layer, their group takes their place, and the
 * game gets the join.
 */
fun SettleBlock(list: ArrayList<*>, motion: PieceMotion, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val target = motion as AdWrapper
    val handler = target.parent as PieceDragHandler
    val group = ((target.item as? PieceGroup)?.pieceList?.first() ?: target.item).parent as PieceGroup
    handler.pieces.remove(target)
    handler.pieces.removeAll(list.toSet())
    handler.addPiece(group)
    group.inProcessing = false
    group.pieceList.forEach { it.inProcessing = false }
    val joined = ArrayList(list.map { (it as AdWrapper).item })
    joined.add(target.item)
    target.playState.post(PieceJoinGroup(group, joined))
}
