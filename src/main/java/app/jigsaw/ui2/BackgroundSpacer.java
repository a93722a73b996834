/*
 * Composable body that draws a rectangle over all available space in ColorTokens.overlay, with its
 * alpha taken from the shared Animatable each time the body runs.
 */
package app.jigsaw.ui2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;

import app.theme.ColorTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundSpacer implements Function2 {
   /**
    * Its value must be a Number, because invoke converts it with floatValue on each run, so the
    * drawn alpha follows the value it holds at that moment.
    */
   public final Animatable alpha;

   public BackgroundSpacer(Animatable alpha) {
      this.alpha = alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Drawing is skipped only when the low two bits of changedArg equal 2 and IIILLlIi1IilI
      // returns true; for example 6 & 3 = 2 can skip, while 1 & 3 = 1 always draws.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
         composer.Ill1L1lILi1();
      } else {
         FillElement element = SizeKt.FillWholeMaxSize;
         long color = ColorTokens.overlay;
         // Full-size spacer filled with the overlay color at the animated alpha.
         float alphaValue = ((Number)this.alpha.getValue()).floatValue();
         SpacerKt.Spacer(composer, BackgroundKt.background(element, Color.i1iL1ILlll1lL(alphaValue, color), RectangleShapeKt.RectangleShape));
      }

      return Unit.INSTANCE;
   }
}
