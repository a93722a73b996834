package app.settings;

import analytics.AnalyticsKt;
import continuation.Continuation2;
import app.coroutines.SuspendLambda;
import defaults.ResultHolder;
import coroutines.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that logs settings_page_display each time it runs and never suspends.
 */
public final class SettingsPageDisplayLambda extends SuspendLambda implements Function2 {

    public SettingsPageDisplayLambda(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Ignores obj and returns a fresh instance, so calls share no state.
        return new SettingsPageDisplayLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsPageDisplayLambda) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so nothing is logged then.
        ResultHolder.throwOnFailure(obj);
        AnalyticsKt.logEventWithoutBundle$default("settings_page_display", 6, null);
        return Unit.INSTANCE;
    }
}
