/*
 * Coroutine body that sends SelectionEvent.CLEAR to a CategoryViewModel through onIntent. It has a
 * single step with no suspension point, so each run rethrows any failure, dispatches the event
 * once and completes with Unit.
 */
package app.library.ui;

import app.category.screen.CategoryViewModel;

import app.coroutines.SuspendLambda;

import coroutines.CoroutineSingletons;

import jobs.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

import selection.SelectionEvent;

import suspension.Continuation2;

public final class ClearSelectionCoroutine extends SuspendLambda implements Function2 {
    public final CategoryViewModel viewModel;

    public ClearSelectionCoroutine(CategoryViewModel categoryViewModel,
                                   Continuation2 continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.viewModel = categoryViewModel;
    }

    @Override
    public final Continuation2 create(
            Object coroutineScope,
            Continuation2 continuation) {
        // The scope argument is not kept; only the view model carries over to the new instance.
        return new ClearSelectionCoroutine(this.viewModel,
                                           continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per call keeps separate runs independent of each other.
        return ((ClearSelectionCoroutine) this.create((CoroutineScope) obj,
                                                      (Continuation2) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in res is thrown here, before the event is sent.
        ResultChecks.throwOnFailure(res);
        this.viewModel.onIntent(SelectionEvent.CLEAR);
        return Unit.INSTANCE;
    }
}
