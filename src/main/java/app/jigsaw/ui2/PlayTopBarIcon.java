/*
 * Composable body that reads checked on every run that draws, so the drawable follows the state.
 * The click handler is cached in the composer, and the icon is drawn with IconImage.render, padded
 * and sized from dimension resources and scaled with ContentScale.Fit.
 */
package app.jigsaw.ui2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.compose.navigation.ClickModifiersKt;
import app.library.widget.IconImage;
import app.resources.DimenIds;
import SYTEDOR.SplashStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top-bar icon that shows viewSelected or viewNormal from iconSpec according to checked. Clicks
 * go through a StateActionLambda built with checked and kind 0.
 */
public final class PlayTopBarIcon implements Function2 {
   public final MutableState checked;
   public final SplashStyle iconSpec;

   public PlayTopBarIcon(MutableState checked, SplashStyle iconSpec) {
      this.checked = checked;
      this.iconSpec = iconSpec;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Drawing is skipped only when changedArg & 3 equals 2 and IIILLlIi1IilI returns true; for
      // example 2 & 3 = 2 can skip, while 0 & 3 = 0 always draws.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
         composer.Ill1L1lILi1();
      } else {
         MutableState checked = this.checked;
         boolean isChecked = ((Boolean)checked.getValue()).booleanValue();
         SplashStyle iconSpec = this.iconSpec;
         int icon = isChecked ? iconSpec.splashIcons.viewSelected : iconSpec.splashIcons.viewNormal;
         Modifier companion = Modifier.Companion.ILIlLiLl1I;
         composer.IliiL1LliI1i(1747877291);
         boolean changed = composer.I11iLlLIiIi1l(checked);
         Object clickValue = composer.iL1IlIiI();
         // The StateActionLambda is rebuilt and stored with Il1iIlL1L only when I11iLlLIiIi1l
         // reports that checked changed or the stored value is Composer.Companion.i1lLLiILI;
         // otherwise the same instance is reused.
         if (changed || clickValue == Composer.Companion.i1lLLiILI) {
            clickValue = new StateActionLambda(checked, 0);
            composer.Il1iIlL1L(clickValue);
         }
         Function0 onClick = (Function0)clickValue;
         composer.IlLL1ILilL();
         // Modifier order is clickable, then padding, then size, so the padding lies inside the
         // clickable area; only the first padding value comes from play_top_bar_item_padding and
         // the other three are 0.
         IconImage.render(icon,
                 SizeKt.size(PaddingKt.padding(ClickModifiersKt.clickableIfEnabled(companion, true, onClick),
                 PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_padding, composer),
                 0.0F, 0.0F, 0.0F, 14),
                 PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_item_size, composer)),
                 ContentScale.Companion.Fit, composer, 384, 0);
      }

      return Unit.INSTANCE;
   }
}
