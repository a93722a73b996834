/*
 * Captures every argument of a TextKt.StyledText call and replays the call with the given composer
 * on each invoke, returning Unit. The arguments are a string, a modifier, two booleans, three
 * TextStyle values, a line limit, a TextAlign, the changed flags and a defaults mask.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
   public final int changed;
   public final int defaults;
   public final String text;
   public final Modifier modifier;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final TextStyle textStyle;
   public final TextStyle textStyle2;
   public final TextStyle textStyle3;
   public final int maxLines;
   public final TextAlign textAlign;

   /**
    * The constructor parameters follow the same order as the StyledText arguments. In the call,
    * the composer is slotted between textAlign and the changed flags.
    */
   public StyledTextLambda(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, int maxLines, TextAlign textAlign, int changed, int defaults) {
      this.text = text;
      this.modifier = modifier;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.textStyle = textStyle;
      this.textStyle2 = textStyle2;
      this.textStyle3 = textStyle3;
      this.maxLines = maxLines;
      this.textAlign = textAlign;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Copying the fields into locals first changes nothing; the values passed are exactly the
      // ones captured.
      String text = this.text;
      Modifier modifier = this.modifier;
      boolean firstFlag = this.firstFlag;
      boolean secondFlag = this.secondFlag;
      TextStyle textStyle = this.textStyle;
      TextStyle textStyle2 = this.textStyle2;
      TextStyle textStyle3 = this.textStyle3;
      int maxLines = this.maxLines;
      TextAlign textAlign = this.textAlign;
      int defaults = this.defaults;
      // changed | 1 forces the rerun; for example, captured flags of 6 become 7 before
      // updateChangedFlags. defaults passes through untouched, so StyledText receives the same
      // defaults mask each time.
      TextKt.StyledText(text, modifier, firstFlag, secondFlag, textStyle, textStyle2, textStyle3, maxLines, textAlign, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
