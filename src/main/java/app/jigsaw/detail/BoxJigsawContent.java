/*
 * Composable content lambda for a Box. It aligns a Modifier through the captured BoxScope and
 * renders ResultHolder.JigsawDetail with the stored jigsaw, selection state and BoardState.
 */
package app.jigsaw.detail;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.data.model.JigsawDetail;

import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ResultHolder;

public final class BoxJigsawContent implements Function2 {
    public final BoxScope boxScope;
    public final JigsawDetail jigsaw;
    public final MutableState selectedState;
    public final BoardState pieceCallback;

    public BoxJigsawContent(BoxScope boxScope, JigsawDetail jigsawDetail, MutableState mutableState, BoardState boardState) {
        this.boxScope = boxScope;
        this.jigsaw = jigsawDetail;
        this.selectedState = mutableState;
        this.pieceCallback = boardState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped through composer.Ill1L1lILi1() when the low two bits of the second
        // argument equal 2 and composer.IIILLlIi1IilI() returns true. For example, 6 & 3 = 2 can
        // take this path, while 3 & 3 = 3 always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
            composer.Ill1L1lILi1();
        } else {
            BoxScope boxScope = this.boxScope;
            Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
            Alignment.Companion companion2 = Alignment.Companion;
            // The BoxScope captured at construction supplies the align call, using the
            // IIILLlIi1IilI value of Alignment.Companion on a bare Modifier.
            Modifier modifier = boxScope.align(companion, companion2.IIILLlIi1IilI);
            JigsawDetail jigsawDetail = this.jigsaw;
            MutableState mutableState = this.selectedState;
            BoardState boardState = this.pieceCallback;
            // 384 is passed as a fixed changed-flag value.
            ResultHolder.JigsawDetail(modifier, jigsawDetail, mutableState, boardState, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
