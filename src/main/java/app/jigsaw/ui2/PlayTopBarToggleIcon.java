/*
 * Composable body for a top-bar toggle whose drawable is re-read from checked on every run that
 * draws, with a cached click handler built from enabled, checked and onToggle. Drawing uses
 * IconImage.render with padding and size from dimension resources and ContentScale.Fit, under the
 * same skip rule on changedArg & 3.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Top-bar toggle icon that picks borderSelected or borderNormal by checked. Clicks go through a
 * ToggleOnClick that holds enabled, checked and onToggle.
 */
public final class PlayTopBarToggleIcon implements Function2 {
   public final MutableState checked;
   public final Function1 onToggle;
   public final SplashStyle iconSpec;
   /**
    * Captured once at construction; it only reaches the click handler and changes neither the icon
    * nor whether the modifier is clickable, which is always passed true.
    */
   public final boolean enabled;

   public PlayTopBarToggleIcon(MutableState checked, SplashStyle iconSpec, boolean enabled, Function1 onToggle) {
      this.checked = checked;
      this.iconSpec = iconSpec;
      this.enabled = enabled;
      this.onToggle = onToggle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
         composer.Ill1L1lILi1();
      } else {
         MutableState checked = this.checked;
         boolean isChecked = ((Boolean)checked.getValue()).booleanValue();
         SplashStyle iconSpec = this.iconSpec;
         int icon = isChecked ? iconSpec.splashIcons.borderSelected : iconSpec.splashIcons.borderNormal;
         Modifier companion = Modifier.Companion.ILIlLiLl1I;
         composer.IliiL1LliI1i(1747850878);
         boolean enabled = this.enabled;
         // The single | is plain boolean or, so all three change checks run on every pass even
         // when an earlier one is already true; the handler is rebuilt if any of enabled, checked
         // or onToggle changed.
         boolean changed = composer.ILIi1L11I1l(enabled) | composer.I11iLlLIiIi1l(checked);
         Function1 onToggle = this.onToggle;
         boolean anyChanged = changed | composer.I11iLlLIiIi1l(onToggle);
         Object clickValue = composer.iL1IlIiI();
         // With no change and a stored value other than Composer.Companion.i1lLLiILI, the earlier
         // ToggleOnClick is reused as it is.
         if (anyChanged || clickValue == Composer.Companion.i1lLLiILI) {
            clickValue = new ToggleOnClick(enabled, checked, onToggle);
            composer.Il1iIlL1L(clickValue);
         }
         Function0 onClick = (Function0)clickValue;
         composer.IlLL1ILilL();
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
