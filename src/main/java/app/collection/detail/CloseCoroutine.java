/*
 * A coroutine body that dispatches Dismiss to the CoinTask view model once, then completes with
 * Unit without suspending.
 */
package app.collection.detail;

import app.action.Dismiss;
import app.continuation.Continuation;
import app.coroutines.SuspendLambda;
import coroutines.CoroutineSingletons;
import app.platform.PlatformStorageManager;
import app.scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseCoroutine extends SuspendLambda implements Function2 {
    public final CoinTask viewModel;

    public CloseCoroutine(CoinTask viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // Each call builds a new instance bound to the same view model; the first argument is
        // ignored.
        return new CloseCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object result, Object args) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException. The body then runs on the fresh copy with Unit as its resume
        // value.
        return ((CloseCoroutine) create((CoroutineScope) result, (Continuation) args)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through checkFailure before the dispatch, so the view model is
        // only touched after that check returns.
        PlatformStorageManager.checkFailure(result);
        Dismiss dismiss = Dismiss.instance;
        this.viewModel.dispatch(dismiss);
        return Unit.INSTANCE;
    }
}
