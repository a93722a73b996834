/*
 * Captures the arguments of a panel composable so it can be run again: invoke receives a Composer
 * and passes it, with the stored board state, State, two floats, piece list and change mask, to
 * PendingPostQueue.Panel, then returns Unit.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedPanel implements Function2 {
    public final SnapshotStateList pieces;
    public final BoardState boardState;
    public final State state;
    public final float primaryValue;
    public final float secondaryValue;
    public final int changed;

    public AnimatedPanel(BoardState boardState, State state, float primaryValue, float secondaryValue, SnapshotStateList pieces, int changed) {
        this.boardState = boardState;
        this.state = state;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.pieces = pieces;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags, so changed 6 is
        // passed on as 7; the Integer given to invoke is unboxed but its value is not used.
        PendingPostQueue.Panel(this.boardState, this.state, this.primaryValue, this.secondaryValue, this.pieces, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
