/*
 * Suspend block that, each time it runs, builds an AdWrapper from the shared elapsed float state
 * and hands it to Coroutines.launch with the PanelConfig as first argument, then finishes with
 * Unit without ever suspending.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.MutableFloatState;

import app.concurrent.CoroutineScope;
import app.concurrent.Coroutines;
import app.continuation.Continuation2;
import app.coroutines.SuspendLambda;
import coroutines.CoroutineSingletons;
import app.panel.PanelConfig;
import app.result.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineLaunchEffect extends SuspendLambda implements Function2 {
   public final PanelConfig game;
   public final MutableFloatState elapsed;

   public CoroutineLaunchEffect(PanelConfig game, MutableFloatState elapsed, Continuation2 completion) {
      this.game = game;
      this.elapsed = elapsed;
      super(2, completion);
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // The incoming value is dropped, and the copy keeps the same game and elapsed, so every run
      // launches against the same two objects.
      return new CoroutineLaunchEffect(this.game, this.elapsed, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      return ((CoroutineLaunchEffect)this.create((CoroutineScope)scopeArg, (Continuation2)continuationArg)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before any AdWrapper is built or launched.
      ResultHolder.throwOnFailure(result);
      AdWrapper wrapper = new AdWrapper(this.elapsed, null);
      Coroutines.launch(this.game, null, null, wrapper, 3);
      return Unit.INSTANCE;
   }
}
