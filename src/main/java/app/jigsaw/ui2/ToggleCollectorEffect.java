package app.jigsaw.ui2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.concurrent.CoroutineScope;
import app.concurrent.Coroutines;
import app.continuation.Continuation2;
import app.coroutines.SuspendLambda;
import coroutines.CoroutineSingletons;
import app.jigsaw.detail.PuzzleGame;
import app.panel.PanelConfig;
import app.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reads visibleState once. When it is true, the block starts HintFadeEffect in
 * the PanelConfig scope. It never returns a suspended result.
 */
public final class ToggleCollectorEffect extends SuspendLambda implements Function2 {
   public final MutableState flagState;
   public final PanelConfig scope;
   public final State visibleState;
   public final PuzzleGame controller;
   public final MutableFloatState progressState;

   public ToggleCollectorEffect(State visibleState, PanelConfig scope, MutableState flagState, PuzzleGame controller, MutableFloatState progressState, Continuation2 completion) {
      this.visibleState = visibleState;
      this.scope = scope;
      this.flagState = flagState;
      this.controller = controller;
      this.progressState = progressState;
      super(2, completion);
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      PuzzleGame controller = this.controller;
      return new ToggleCollectorEffect(this.visibleState, this.scope, this.flagState, controller, this.progressState, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      return ((ToggleCollectorEffect)this.create((CoroutineScope)scopeArg, (Continuation2)continuationArg)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultHolder.throwOnFailure(result);
      // visibleState is read only here. If it turns true later, nothing reacts unless the block
      // runs again.
      if (!((Boolean)this.visibleState.getValue()).booleanValue()) {
         return Unit.INSTANCE;
      } else {
         PuzzleGame controller = this.controller;
         MutableState flagState = this.flagState;
         MutableFloatState progressState = this.progressState;
         HintFadeEffect effect = new HintFadeEffect(flagState, controller, progressState, null);
         // This block returns at once without waiting for the launched effect, so every run that
         // sees true starts another HintFadeEffect.
         Coroutines.launch(this.scope, null, null, effect, 3);
         return Unit.INSTANCE;
      }
   }
}
