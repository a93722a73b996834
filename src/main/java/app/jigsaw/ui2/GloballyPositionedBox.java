/*
 * Composable body that wraps one SplashStyle item in a modifier chain and renders it with
 * SplashItem. The chain starts from the empty Modifier, is made clickable with onPositioned as the
 * click action, and then gets onGloballyPositioned with a PieceBoundsReporter built from
 * positionState and onPositionedCallback. Both wrapper objects are cached in the composer and
 * rebuilt only when their source function changes, and the visible flag is read from visibleState
 * on every run that draws.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.compose.navigation.ClickModifiers;
import app.jigsaw.ui.CallbackAction;
import SYTEDOR.SplashStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GloballyPositionedBox implements Function2 {
   public final SplashStyle item;
   public final Function0 onPositioned;
   public final Function1 onPositionedCallback;
   /**
    * Passed through unchanged to SplashItem as its third argument; it is never combined with
    * changedArg.
    */
   public final int changedFlags;
   public final State visibleState;
   public final MutableState positionState;

   public GloballyPositionedBox(Function0 onPositioned, Function1 onPositionedCallback, SplashStyle item, int changedFlags, State visibleState, MutableState positionState) {
      this.onPositioned = onPositioned;
      this.onPositionedCallback = onPositionedCallback;
      this.item = item;
      this.changedFlags = changedFlags;
      this.visibleState = visibleState;
      this.positionState = positionState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Nothing changed and the composer may skip: jump to the end of the group.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.IIILLlIi1IilI()) {
         composer.Ill1L1lILi1();
      } else {
         Modifier.Companion companion = Modifier.Companion.ILIlLiLl1I;
         composer.IliiL1LliI1i(1747927922);
         Function0 onPositioned = this.onPositioned;
         boolean clickChanged = composer.I11iLlLIiIi1l(onPositioned);
         Object clickValue = composer.iL1IlIiI();
         Object empty = Composer.Companion.i1lLLiILI;
         // A new CallbackAction(5, ...) is made and stored with Il1iIlL1L only when I11iLlLIiIi1l
         // reports a change in onPositioned or the value from iL1IlIiI is
         // Composer.Companion.i1lLLiILI; otherwise the earlier instance is reused, so the click
         // handler keeps its identity across runs.
         if (clickChanged || clickValue == empty) {
            clickValue = new CallbackAction(5, onPositioned);
            composer.Il1iIlL1L(clickValue);
         }
         Function0 clickAction = (Function0)clickValue;
         composer.IlLL1ILilL();
         Modifier clickable = ClickModifiers.clickableIfEnabled(companion, clickAction, 3);
         composer.IliiL1LliI1i(1747932318);
         Function1 callback = this.onPositionedCallback;
         boolean callbackChanged = composer.I11iLlLIiIi1l(callback);
         Object reporterValue = composer.iL1IlIiI();
         // Same reuse rule, keyed only on the callback: a different positionState alone does not
         // rebuild the reporter.
         if (callbackChanged || reporterValue == empty) {
            reporterValue = new PieceBoundsReporter(this.positionState, callback);
            composer.Il1iIlL1L(reporterValue);
         }
         Function1 reporter = (Function1)reporterValue;
         composer.IlLL1ILilL();
         Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(clickable, reporter);
         boolean visible = ((Boolean)this.visibleState.getValue()).booleanValue();
         SplashItemKt.SplashItem(positioned, this.item, this.changedFlags, visible, composer, 0);
      }

      return Unit.INSTANCE;
   }
}
