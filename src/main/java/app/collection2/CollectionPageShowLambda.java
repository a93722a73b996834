/*
 * Coroutine body that logs the collection page show event once when launched and finishes without
 * suspending.
 */
package app.collection2;

import app.coroutines.SuspendLambda;

import coroutines.CoroutineSingletons;

import scope.CoroutineScope;

import continuation.Continuation2;

import result.ResultHolder;

import analytics.AnalyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionPageShowLambda extends SuspendLambda implements Function2 {
    public CollectionPageShowLambda(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    /**
     * Ignores value and always builds a fresh instance with arity 2, bound to the given
     * continuation.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new CollectionPageShowLambda(2, continuation);
    }

    /**
     * Casts value1 to CoroutineScope and value2 to Continuation2, so other types throw
     * ClassCastException, then runs the new instance with Unit.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((CollectionPageShowLambda) create((CoroutineScope) value1, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(result);

        AnalyticsKt.logEventWithoutBundle("collection_page_show", 6, null);
        return Unit.INSTANCE;
    }
}
