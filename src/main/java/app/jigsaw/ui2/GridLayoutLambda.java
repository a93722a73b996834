/*
 * Captures every argument of AppContextHolder.GridLayout so the call can be replayed later as a
 * Function2 that takes a Composer and an Integer. The constructor stores the arguments unchanged
 * in final fields. invoke passes them back in the same order, together with the supplied composer
 * and two recomputed flag words.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.div.handlers.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridLayoutLambda implements Function2 {
   public final Modifier modifier;
   public final gridstate.GridState state;
   public final int startRow;
   public final int endRow;
   public final int columnCount;
   public final int rowSpacing;
   public final float weight;
   public final int maxLines;
   public final int minLines;
   public final int gridSize;
   public final ComposableLambdaImpl content;
   /**
    * The two flag words are captured at the original call. invoke feeds each one through
    * updateChangedFlags instead of using the Integer it receives.
    */
   public final int changedFlags;
   public final int flagsTwo;

   public GridLayoutLambda(Modifier modifier, gridstate.GridState state, int startRow, int endRow, int columnCount, int rowSpacing, float weight, int maxLines, int minLines, int gridSize, ComposableLambdaImpl content, int changedFlags, int flagsTwo) {
      this.modifier = modifier;
      this.state = state;
      this.startRow = startRow;
      this.endRow = endRow;
      this.columnCount = columnCount;
      this.rowSpacing = rowSpacing;
      this.weight = weight;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.gridSize = gridSize;
      this.content = content;
      this.changedFlags = changedFlags;
      this.flagsTwo = flagsTwo;
   }

   public final Object invoke(Object currentComposer, Object i) {
      Composer composer = (Composer)currentComposer;
      ((Integer)i).intValue();
      // Only the first word gets bit 0 set before updateChangedFlags. flagsTwo goes through
      // exactly as it was captured.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsTwo);
      AppContextHolder.GridLayout(this.modifier, this.state, this.startRow, this.endRow, this.columnCount, this.rowSpacing, this.weight, this.maxLines, this.minLines, this.gridSize, this.content, composer, changed, changed2);
      return Unit.INSTANCE;
   }
}
