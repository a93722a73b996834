/*
 * Coroutine body that logs the analytics event library_page_show, with no bundle, each time it
 * runs. invoke creates a new instance, always with arity 2, and runs it straight through, because
 * the body never suspends.
 */
package app.category.screen;

import analytics.AnalyticsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageShowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public PageShowLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PageShowLambda(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageShowLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any failure result has already been rethrown above, so the event is logged only on a
        // normal start.
        AnalyticsKt.logEventWithoutBundle("library_page_show", 6, null);
        return Unit.INSTANCE;
    }
}
