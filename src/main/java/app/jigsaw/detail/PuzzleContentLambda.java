/*
 * Function2 that re-runs PlayScreenKt.PlayBoardLayers with fourteen values captured at
 * construction plus two changed-flag words. The constructor stores each argument in its own field,
 * and invoke reads the fields back in the same order, so the constructor and the call must match
 * position for position. The Composer comes from the first argument. The second argument is
 * unboxed but otherwise unused.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.player.PlaybackController;

import app.library.widget.AnimationConfig;

import app.jigsaw.ui2.TipTimer;

public final class PuzzleContentLambda implements Function2 {
    public final PuzzleGame viewModel;
    public final BoardState puzzleState;
    public final PlaybackController boardModifier;
    public final State progressState;
    public final TipTimer timer;
    public final SnapshotStateList piecesA;
    public final SnapshotStateList piecesB;
    public final MutableState dialogState;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    public final AnimationConfig actions;
    public final MutableState flagD;
    public final MutableState flagE;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Each argument keeps its position. For example, the third argument, a PlaybackController,
     * lands in boardModifier, and the twelfth, an AnimationConfig, lands in actions. i and i2 are
     * the first and second changed-flag words and must stay last.
     */
    public PuzzleContentLambda(PuzzleGame puzzleGame, BoardState boardState, PlaybackController playbackController, State state, TipTimer tipTimer, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, AnimationConfig animationConfig, MutableState mutableState5, MutableState mutableState6, int i, int i2) {
        this.viewModel = puzzleGame;
        this.puzzleState = boardState;
        this.boardModifier = playbackController;
        this.progressState = state;
        this.timer = tipTimer;
        this.piecesA = snapshotStateList;
        this.piecesB = snapshotStateList2;
        this.dialogState = mutableState;
        this.flagA = mutableState2;
        this.flagB = mutableState3;
        this.flagC = mutableState4;
        this.actions = animationConfig;
        this.flagD = mutableState5;
        this.flagE = mutableState6;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set before updateChangedFlags. The second
        // passes through updateChangedFlags as stored. With both stored words at 0, the inputs are
        // 1 and 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        PuzzleGame puzzleGame = this.viewModel;
        PlaybackController playbackController = this.boardModifier;
        State state = this.progressState;
        TipTimer tipTimer = this.timer;
        SnapshotStateList snapshotStateList = this.piecesA;
        SnapshotStateList snapshotStateList2 = this.piecesB;
        MutableState mutableState = this.dialogState;
        MutableState mutableState2 = this.flagA;
        MutableState mutableState3 = this.flagB;
        MutableState mutableState4 = this.flagC;
        AnimationConfig animationConfig = this.actions;
        MutableState mutableState5 = this.flagD;
        MutableState mutableState6 = this.flagE;
        // puzzleState is read straight from its field rather than a local. It is still the second
        // argument, matching the constructor's second parameter.
        PlayScreenKt.PlayBoardLayers(puzzleGame, this.puzzleState, playbackController, state, tipTimer, snapshotStateList, snapshotStateList2, mutableState, mutableState2, mutableState3, mutableState4, animationConfig, mutableState5, mutableState6, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
