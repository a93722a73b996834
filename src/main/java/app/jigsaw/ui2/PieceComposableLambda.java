/*
 * Composable body shared by two piece views and chosen by kind: kind 0 draws the stored piece with
 * PieceListKt.PieceItemView, and any other kind draws it as a group with PieceGroupView. Both
 * views receive the same modifier, x, y and size.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceComposableLambda implements Function2 {
   /**
    * Fixed at construction, so one instance always takes the same branch.
    */
   public final int kind;
   public final Modifier modifier;
   /**
    * x, y and size reach the view unchanged and in this order.
    */
   public final float x;
   public final float y;
   public final float size;
   public final PieceItem piece;
   public final int changedFlags;

   public PieceComposableLambda(Modifier modifier, float x, float y, float size, PieceItem piece, int changedFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.x = x;
      this.y = y;
      this.size = size;
      this.piece = piece;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            PieceListKt.PieceItemView(this.modifier, this.x, this.y, this.size, this.piece);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            // For any kind other than 0 the piece must be a PieceGroup, since this cast throws
            // ClassCastException otherwise.
            PieceGroup group = (PieceGroup)this.piece;
            PieceListKt.PieceGroupView(this.modifier, this.x, this.y, this.size, group);
            return Unit.INSTANCE;
         }
      }
   }
}
