/*
 * Holds every argument of the GamePanel composable so the panel can be run again with a new
 * Composer. The constructor stores the modifier, board state, states, flag, number and six
 * callbacks. invoke forwards them unchanged and in the same order to GamePanelKt.GamePanel, along
 * with two change masks, then returns Unit.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GamePanelContent implements Function2 {
    public final BoardState boardState;
    public final Modifier modifier;
    public final boolean flag;
    public final int number;
    public final int changed;
    public final MutableState mutableState;
    public final MutableState secondMutableState;
    public final MutableState thirdMutableState;
    public final State state;
    public final State secondState;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function1 callback;
    public final Function0 thirdAction;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int changed1;

    /**
     * Parameter order differs from field order, with the modifier first and the two masks last;
     * callers must keep this order, because several parameters share the types MutableState,
     * Function0 and Function1 and a swap would still compile.
     */
    public GamePanelContent(Modifier modifier, BoardState boardState, State state, MutableState mutableState, MutableState secondMutableState, boolean flag, MutableState thirdMutableState, int number, State secondState, Function0 action, Function0 secondAction, Function1 callback, Function0 thirdAction, Function1 secondCallback, Function1 thirdCallback, int changed, int changed1) {
        this.modifier = modifier;
        this.boardState = boardState;
        this.state = state;
        this.mutableState = mutableState;
        this.secondMutableState = secondMutableState;
        this.flag = flag;
        this.thirdMutableState = thirdMutableState;
        this.number = number;
        this.secondState = secondState;
        this.action = action;
        this.secondAction = secondAction;
        this.callback = callback;
        this.thirdAction = thirdAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask has its lowest bit set, so changed 0 becomes 1 while changed1 0
        // stays 0, and both then go through updateChangedFlags; the Integer given to invoke is
        // unboxed and ignored, so both masks come from construction time.
        GamePanelKt.GamePanel(this.modifier, this.boardState, this.state, this.mutableState, this.secondMutableState, this.flag, this.thirdMutableState, this.number, this.secondState, this.action, this.secondAction, this.callback, this.thirdAction, this.secondCallback, this.thirdCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
