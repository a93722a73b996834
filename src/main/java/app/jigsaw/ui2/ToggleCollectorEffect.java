/*
 * Coroutine block whose create copies the five captured values into a fresh instance tied to the
 * new completion, and whose invoke runs that copy at once with Unit as the resume value. The
 * launched hintFadeEffect shares flagState, the PuzzleGame and progressState with this block.
 */
package app.jigsaw.ui2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.jigsaw.detail.PuzzleGame;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reads visibleState once. When it is true, the block starts hintFadeEffect in
 * the given scope. It never returns a suspended result.
 */
public final class ToggleCollectorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState flagState;
   /**
    * Launches always go to this stored scope; the scope handed to invoke reaches create only as
    * its value argument and is not kept.
    */
   public final CoroutineScope scope;
   public final State visibleState;
   public final PuzzleGame controller;
   public final MutableFloatState progressState;

   public ToggleCollectorEffect(State visibleState, CoroutineScope scope, MutableState flagState, PuzzleGame controller, MutableFloatState progressState, Continuation completion) {
      super(2, completion);
      this.visibleState = visibleState;
      this.scope = scope;
      this.flagState = flagState;
      this.controller = controller;
      this.progressState = progressState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PuzzleGame controller = this.controller;
      return new ToggleCollectorEffect(this.visibleState, this.scope, this.flagState, controller, this.progressState, completion);
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      return ((ToggleCollectorEffect)this.create((CoroutineScope)scopeArg, (Continuation)continuationArg)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before visibleState is read.
      ResultKt.throwOnFailure(result);
      // When visibleState is false, nothing is launched and Unit is returned.
      if (!((Boolean)this.visibleState.getValue()).booleanValue()) {
         return Unit.INSTANCE;
      } else {
         PuzzleGame controller = this.controller;
         MutableState flagState = this.flagState;
         MutableFloatState progressState = this.progressState;
         // The lambda ignores its scope argument and captures the three values as locals read from
         // the fields just above.
         Function2 effect = (s, c) -> HintFadeEffectKt.hintFadeEffect(flagState, controller, progressState, (Continuation) c);
         // This block returns at once without waiting for the launched effect, so every run that
         // sees true starts another hintFadeEffect.
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
         return Unit.INSTANCE;
      }
   }
}
