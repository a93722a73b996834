/*
 * Composable body that redraws the play screen content by passing its eight captured values to
 * PlayScreenKtKt.PlayContent in constructor order.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.jigsaw.JigsawData;
import app.jigsaw.detail.PuzzleGame;
import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent2 implements Function2 {
   public final PuzzleGame item;
   public final BoardState config;
   public final State state;
   public final JigsawData listener;
   public final SnapshotStateList selected;
   public final SnapshotStateList pieces;
   public final Function0 onClick;
   /**
    * progress and state are State handles passed on as they are; this class never reads their
    * values.
    */
   public final State progress;
   public final int changedFlags;

   /**
    * Parameter order matches the PlayContent argument order, with changedFlags last; selected and
    * pieces are both SnapshotStateList, so swapping them here still compiles but feeds each list
    * to the other's slot.
    */
   public TopBarContent2(PuzzleGame item, BoardState config, State state, JigsawData listener, SnapshotStateList selected, SnapshotStateList pieces, Function0 onClick, State progress, int changedFlags) {
      this.item = item;
      this.config = config;
      this.state = state;
      this.listener = listener;
      this.selected = selected;
      this.pieces = pieces;
      this.onClick = onClick;
      this.progress = progress;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      PlayScreenKtKt.PlayContent(this.item, this.config, this.state, this.listener, this.selected, this.pieces, this.onClick, this.progress);
      return Unit.INSTANCE;
   }
}
