/*
 * Coroutine body that logs the "settings_page_display" analytics event each time it runs, then
 * finishes without suspending. invoke builds a fresh instance through create and runs it at once.
 */
package app.settings;

import analytics.AnalyticsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPageDisplayLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public SettingsPageDisplayLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2; the first argument is dropped because the body keeps no
        // captured state.
        return new SettingsPageDisplayLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsPageDisplayLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result it resumes with is a failure, this throws before anything is logged.
        ResultKt.throwOnFailure(obj);
        AnalyticsKt.logEventWithoutBundle("settings_page_display", 6, null);
        return Unit.INSTANCE;
    }
}
