/*
 * Suspend block for a pointer-input scope. It finishes at once with Unit and does nothing with the
 * scope.
 */
package app.library.widget;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.coroutines.SuspendLambda;
import continuations.Continuation2;
import coroutines.CoroutineSingletons;
import results.ResultHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerInputCoroutine extends SuspendLambda implements Function2 {
    /**
     * Ignores the scope argument and returns a fresh instance of arity 2 that is bound to the
     * given continuation.
     */
    @Override
    public final Continuation2 create(Object pointerInputScope, Continuation2 continuation2) {
         return new PointerInputCoroutine(2, continuation2);
    }

    @Override
    public final Object invoke(Object pointerInputScope, Object continuation2) {
         Continuation2 continuation = (Continuation2) continuation2;
         // Every invocation creates a new instance and runs it with Unit as the resumed value.
         PointerInputCoroutine instance = (PointerInputCoroutine) create((PointerInputScope) pointerInputScope, continuation);
         Object res = Unit.INSTANCE;
         return instance.invokeSuspend(res);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
         CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
         // The resumed value goes through ResultHolder.throwOnFailure, then Unit is returned. The
         // body never suspends.
         ResultHolder.throwOnFailure(obj);
         return Unit.INSTANCE;
    }

    public PointerInputCoroutine(int arity, Continuation2 continuation2) {
         super(arity, continuation2);
    }
}
