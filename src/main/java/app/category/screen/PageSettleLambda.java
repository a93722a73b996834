/*
 * Coroutine body that calls show on the captured GuideController when it runs, and does nothing if
 * the controller is null. invoke builds a fresh copy through create for each launch and runs
 * invokeSuspend straight away. The body has no suspension point, so it always finishes in that
 * single step.
 */
package app.category.screen;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.guide.GuideController;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageSettleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideController $onCategoryChanged;

    public PageSettleLambda(GuideController guideController, Continuation continuation) {
        super(2, continuation);
        this.$onCategoryChanged = guideController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageSettleLambda(this.$onCategoryChanged, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSettleLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed back in is rethrown here, before the controller is touched.
        ResultKt.throwOnFailure(obj);
        GuideController guideController = this.$onCategoryChanged;
        if (guideController != null) {
            guideController.show();
        }
        return Unit.INSTANCE;
    }
}
