/*
 * Composable body that redraws the piece list header by forwarding its captured modifier, board
 * state, three spacing values, pieces list and list state to PieceListKt.ListHeader.
 */
package app.jigsaw.ui2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.BoardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListHeaderContent implements Function2 {
   public final LazyListState listState;
   public final int changedFlags;
   public final Modifier modifier;
   public final BoardState item;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float itemSpacing;
   /**
    * The same SnapshotStateList instance is handed to ListHeader on every run, so changes made
    * through it are seen by the header.
    */
   public final SnapshotStateList pieces;

   public ListHeaderContent(Modifier modifier, BoardState item, float horizontalPadding, float verticalPadding, float itemSpacing, SnapshotStateList pieces, LazyListState listState, int changedFlags) {
      this.modifier = modifier;
      this.item = item;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.itemSpacing = itemSpacing;
      this.pieces = pieces;
      this.listState = listState;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The flags sent to ListHeader come from the stored changedFlags, not from changedArg: bit 0
      // is set first, so 4 becomes 4 | 1 = 5, and the result then goes through updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      SnapshotStateList pieces = this.pieces;
      LazyListState listState = this.listState;
      PieceListKt.ListHeader(this.modifier, this.item, this.horizontalPadding, this.verticalPadding, this.itemSpacing, pieces, listState, composer, flags);
      return Unit.INSTANCE;
   }
}
