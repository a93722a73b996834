/*
 * Draws one puzzle piece item inside composition and picks between a group view and a single image
 * based on the item's runtime type. invoke skips when the composer allows it. Otherwise it
 * optionally passes the captured modifier through a shimmer-package call and hands it to the
 * chosen drawing call.
 */
package app.jigsaw.ui2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceItemContent implements Function2 {
   public final PieceItem item;
   public final boolean shimmer;
   public final Modifier modifier;

   public PieceItemContent(PieceItem item, boolean shimmer, Modifier modifier) {
      this.item = item;
      this.shimmer = shimmer;
      this.modifier = modifier;
   }

   public final Object invoke(Object currentComposer, Object i) {
      Composer composer = (Composer)currentComposer;
      // Skips only when the low two bits of the flag equal 2 and the composer is skipping. For
      // example, flag 2 while skipping jumps to the group end, but flag 0 or 3 draws regardless of
      // the composer's state.
      if ((((Number)i).intValue() & 3) != 2 || !composer.getSkipping()) {
         PieceItem pieceItem = this.item;
         // PieceGroup instances go to PieceGroupView with the item cast to PieceGroup. Any other
         // PieceItem is drawn as an Image built from getImage().
         boolean isGroup = pieceItem instanceof PieceGroup;
         boolean shimmer = this.shimmer;
         Modifier baseModifier = this.modifier;
         if (isGroup) {
            composer.IliiL1LliI1i(-1591482858);
            composer.IliiL1LliI1i(779947552);
            final Modifier finalModifier = shimmer ? com.valentinilk.shimmer.i1lLLiILI.i1lLLiILI(baseModifier, composer, 0) : baseModifier;
            composer.IlLL1ILilL();
            PieceGroupViewKt.PieceGroupView(finalModifier, (PieceGroup)pieceItem, composer, 0);
            composer.IlLL1ILilL();
         } else {
            composer.IliiL1LliI1i(-1591316140);
            composer.IliiL1LliI1i(779952544);
            final Modifier finalModifier = shimmer ? com.valentinilk.shimmer.i1lLLiILI.i1lLLiILI(baseModifier, composer, 0) : baseModifier;
            composer.IlLL1ILilL();
            ImageKt.Image(pieceItem.getImage(), finalModifier, composer, 232);
            composer.IlLL1ILilL();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
