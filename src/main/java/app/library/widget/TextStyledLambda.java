/*
 * Replays a ButtonKt2.ButtonWithIconAndText call from captured arguments. These are a modifier, an
 * int, a TextStyle, two more ints, two longs named color and secondColor, an enabled flag, a click
 * callback and a defaults mask. Each invoke passes them with the composer and forced changed
 * flags, and returns Unit.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextStyledLambda implements Function2 {
   public final int changed;
   public final Modifier modifier;
   public final int number;
   public final TextStyle textStyle;
   public final int secondNumber;
   public final int thirdNumber;
   public final long color;
   public final boolean enabled;
   public final long secondColor;
   public final Function0 onClick;
   public final int defaults;

   /**
    * Both color and secondColor are long, so swapping them at a call site still compiles. Keep
    * their order in step with ButtonWithIconAndText.
    */
   public TextStyledLambda(Modifier modifier, int number, TextStyle textStyle, int secondNumber, int thirdNumber, long color, boolean enabled, long secondColor, Function0 onClick, int changed, int defaults) {
      this.modifier = modifier;
      this.number = number;
      this.textStyle = textStyle;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.color = color;
      this.enabled = enabled;
      this.secondColor = secondColor;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      int number = this.number;
      TextStyle textStyle = this.textStyle;
      int secondNumber = this.secondNumber;
      int thirdNumber = this.thirdNumber;
      long color = this.color;
      boolean enabled = this.enabled;
      long secondColor = this.secondColor;
      // Bit 0 is set on the captured flags before updateChangedFlags, so a captured 0 becomes 1
      // and the call is forced. defaults is forwarded as captured.
      ButtonKt2.ButtonWithIconAndText(modifier, number, textStyle, secondNumber, thirdNumber, color, enabled, secondColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
