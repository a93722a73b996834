/*
 * Reruns one of five modifier-taking composables, picked by kind, passing the captured modifier,
 * the composer and the captured changed flags with the low bit set to force the call. The int
 * argument is cast to Integer and unboxed before any branch's composable runs, so a null or
 * non-Integer second argument fails first.
 */
package app.library.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.debug.ui.DebugOverlay;
import app.debug.ui.DebugToolbar;
import app.dialog.DialogHost;
import app.rateus.RateUsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedRemoval implements Function2 {
   // Selects which composable is restarted with the modifier
   public final int kind;
   public final Modifier modifier;
   public final int changed;

   /**
    * The constructor order is modifier, changed, kind, unlike ComposableSwitchLambda, which takes
    * changed and kind first.
    */
   public DelayedRemoval(Modifier modifier, int changed, int kind) {
      this.modifier = modifier;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      Integer num = (Integer) changedArg;
      // 0 is the loading indicator, 1 the dialog, 2 the rate guide finger and 3 the debug overlay.
      switch(this.kind) {
         case 0:
            num.intValue();
            LoadingIndicator.Loading(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 1:
            num.intValue();
            DialogHost.Dialog(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 2:
            num.intValue();
            RateUsDialogKt.RateGuideFinger(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 3:
            num.intValue();
            DebugOverlay.Overlay(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Any other kind, such as 4 or -1, shows the debug toolbar.
         default:
            num.intValue();
            DebugToolbar.Toolbar(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
