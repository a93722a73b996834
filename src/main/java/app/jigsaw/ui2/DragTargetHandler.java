/*
 * Dispatches one pointer callback, which receives the input change and an Offset, to a BoardState
 * according to kind. Kinds form three blocks of four: 0–3 use PieceSource.BottomList, 4–7 use
 * Container, and 8, 9, 10 and every other value use Viewer. In each block the first kind calls
 * onDragStart, the next two call onDragMove, and the last calls onDragOver with the change's
 * IIILLlIi1IilI value and the position. Only the BottomList drop looks at the DragResult.
 */
package app.jigsaw.ui2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.puzzle.drag.BoardState;
import app.puzzle.drag.DragResult;
import app.puzzle.drag.PieceSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pointer callbacks for dragging pieces; kind selects the piece source and the drag phase.
 */
public final class DragTargetHandler implements Function2 {
    public final BoardState dropTarget;
    /**
     * Fixed for each handler; any value outside 0–10, negative ones included, reaches the default
     * branch and is handled as a Viewer drop.
     */
    public final int kind;

    public DragTargetHandler(BoardState dropTarget, int kind) {
        this.kind = kind;
        this.dropTarget = dropTarget;
    }

    @Override
    public final Object invoke(Object changeObject, Object offsetObject) {
        int kind = this.kind;
        PointerInputChange change = (PointerInputChange) changeObject;
        // The position is passed on as offset.packedValue, the single long an Offset holds, so
        // BoardState gets both coordinates in one argument.
        Offset offset = (Offset) offsetObject;
        switch (kind) {
            case 0:
                this.dropTarget.onDragStart(PieceSource.BottomList, offset.packedValue);
                return Unit.INSTANCE;
            case 1:
                this.dropTarget.onDragMove(PieceSource.BottomList, offset.packedValue);
                return Unit.INSTANCE;
            // Kind 2 does the same as kind 1; both end in onDragMove with the BottomList source.
            case 2:
                this.dropTarget.onDragMove(PieceSource.BottomList, offset.packedValue);
                return Unit.INSTANCE;
            case 3:
                BoardState dropTarget = this.dropTarget;
                PieceSource source = PieceSource.BottomList;
                long pointerId = change.IIILLlIi1IilI;
                long position = offset.packedValue;
                DragResult dragResult = dropTarget.onDragOver(source, pointerId, position);
                // Only here is the change consumed, and only when onDragOver answers
                // DragResult.DragOver; any other result leaves the change unconsumed.
                if (dragResult == DragResult.DragOver) {
                    change.consume();
                }
                return Unit.INSTANCE;
            case 4:
                this.dropTarget.onDragStart(PieceSource.Container, offset.packedValue);
                return Unit.INSTANCE;
            case 5:
                this.dropTarget.onDragMove(PieceSource.Container, offset.packedValue);
                return Unit.INSTANCE;
            case 6:
                this.dropTarget.onDragMove(PieceSource.Container, offset.packedValue);
                return Unit.INSTANCE;
            case 7:
                BoardState dropTarget2 = this.dropTarget;
                PieceSource source2 = PieceSource.Container;
                long pointerId2 = change.IIILLlIi1IilI;
                long position2 = offset.packedValue;
                // The result of onDragOver is dropped here and in the default branch, so Container
                // and Viewer drops never consume the change.
                dropTarget2.onDragOver(source2, pointerId2, position2);
                return Unit.INSTANCE;
            // Kind 8 calls onDragStart; kinds 9 and 10 call onDragMove.
            case 8:
                this.dropTarget.onDragStart(PieceSource.Viewer, offset.packedValue);
                return Unit.INSTANCE;
            case 9:
                this.dropTarget.onDragMove(PieceSource.Viewer, offset.packedValue);
                return Unit.INSTANCE;
            case 10:
                this.dropTarget.onDragMove(PieceSource.Viewer, offset.packedValue);
                return Unit.INSTANCE;
            default:
                BoardState dropTarget3 = this.dropTarget;
                PieceSource source3 = PieceSource.Viewer;
                long pointerId3 = change.IIILLlIi1IilI;
                long position3 = offset.packedValue;
                dropTarget3.onDragOver(source3, pointerId3, position3);
                return Unit.INSTANCE;
        }
    }
}
