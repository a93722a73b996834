/*
 * Coroutine body that asks its BannerItem owner to show the collection page, then ends without
 * suspending.
 */
package app.collection2;

import app.coroutines.SuspendLambda;

import coroutines.CoroutineSingletons;

import scope.CoroutineScope;

import continuation.Continuation2;

import result.ResultHolder;

import pages.PageShowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageContentLambda extends SuspendLambda implements Function2 {

    public final BannerItem owner;

    public PageContentLambda(BannerItem owner, Continuation2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Copies owner into the new instance so each run targets the same BannerItem; value is
     * ignored.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new PageContentLambda(owner, continuation);
    }

    /**
     * Requires a CoroutineScope and a Continuation2; other argument types fail the casts before
     * showPage runs.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((PageContentLambda) create((CoroutineScope) value1, (Continuation2) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks result through throwOnFailure before showPage is called.
        ResultHolder.throwOnFailure(result);
        this.owner.showPage(PageShowType.COLLECTION);
        return Unit.INSTANCE;
    }
}
