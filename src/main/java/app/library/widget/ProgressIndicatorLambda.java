/*
 * Replays a ButtonKt2.Button call from captured arguments: a modifier, three ints, a long named
 * color, an enabled flag and a click callback. On invoke it passes them with the composer and
 * forced changed flags, and returns Unit.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
   public final int changed;
   public final Modifier modifier;
   public final int number;
   public final int secondNumber;
   public final int thirdNumber;
   public final long color;
   public final boolean enabled;
   public final Function0 onClick;

   /**
    * No defaults mask is captured, so the Button call receives exactly these seven values plus the
    * composer and the flags.
    */
   public ProgressIndicatorLambda(Modifier modifier, int number, int secondNumber, int thirdNumber, long color, boolean enabled, Function0 onClick, int changed) {
      this.modifier = modifier;
      this.number = number;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.color = color;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      int number = this.number;
      int secondNumber = this.secondNumber;
      // Setting bit 0 of changed before updateChangedFlags forces the replayed call.
      ButtonKt2.Button(modifier, number, secondNumber, this.thirdNumber, this.color, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
