package app.category.screen;

import app.coroutines.SuspendLambda;
import app.guide.GuideController;

import continuation.Continuation2;
import coroutines.CoroutineSingletons;
import result.ResultHolder;
import scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageSettleLambda extends SuspendLambda implements Function2 {
    public final GuideController $onCategoryChanged;

    /**
     * Arity 2 matches the (scope, continuation) pair passed to invoke.
     */
    public PageSettleLambda(GuideController guideController, Continuation2 continuation) {
        super(2, continuation);
        this.$onCategoryChanged = guideController;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is ignored; only the captured controller carries over.
        return new PageSettleLambda(this.$onCategoryChanged, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every call runs on a fresh copy, so no state leaks between runs.
        return ((PageSettleLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(obj);
        GuideController guideController = this.$onCategoryChanged;
        // A null controller makes this a no-op, and the block still completes with Unit.
        if (guideController != null) {
            guideController.show();
        }
        return Unit.INSTANCE;
    }
}
