package app.jigsaw.detail;

import androidx.compose.runtime.State;

import app.coroutines.SuspendLambda;

import coroutines.CoroutineSingletons;

import jobs.AdCache;
import jobs.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

import suspension.Continuation2;

import app.jigsaw.ui2.TipTimer;

/**
 * Coroutine body that starts or stops the tip timer to match the boolean in state. It never
 * suspends, so it always finishes in one pass.
 */
public final class TipToggleLambda extends SuspendLambda implements Function2 {
    public final State state;
    public final TipTimer timer;

    public TipToggleLambda(State state, TipTimer tipTimer, Continuation2 continuation) {
        super(2, continuation);
        this.state = state;
        this.timer = tipTimer;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new TipToggleLambda(this.state, this.timer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TipToggleLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // The state must hold a Boolean; any other value fails the cast.
        if (((Boolean) this.state.getValue()).booleanValue()) {
            this.timer.startTipCycle();
        } else {
            // Stop the timer and cancel both of its jobs
            TipTimer tipTimer = this.timer;
            tipTimer.isStopped = true;
            AdCache launchedJob = tipTimer.launchedJob;
            if (launchedJob != null) {
                launchedJob.cancel(null);
            }
            // Clearing the fields after cancelling means a repeated stop finds nothing to cancel,
            // so it does no harm.
            tipTimer.launchedJob = null;
            AdCache pendingJob = tipTimer.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            tipTimer.pendingJob = null;
            // isRunning is updated last, only after both jobs are gone.
            tipTimer.isRunning.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
