/*
 * Coroutine body that reads a boolean Compose State once per run and finishes without suspending.
 * When the state is true it calls startTipCycle on the TipTimer. When it is false it marks the
 * timer stopped, cancels and clears both its launched and pending jobs, and resets doubleTips to
 * false.
 */
package app.jigsaw.detail;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import app.jigsaw.ui2.TipTimer;

public final class TipToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final TipTimer timer;

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public TipToggleLambda(State state, TipTimer tipTimer, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.timer = tipTimer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same state and timer, so the captured
        // fields are never reassigned.
        return new TipToggleLambda(this.state, this.timer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TipToggleLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The unboxing assumes the state holds a non-null Boolean.
        if (((Boolean) this.state.getValue()).booleanValue()) {
            this.timer.startTipCycle();
        } else {
            // Stop the timer and cancel both of its jobs
            TipTimer tipTimer = this.timer;
            tipTimer.setStopped(true);
            Job launchedJob = tipTimer.getLaunchedJob();
            if (launchedJob != null) {
                launchedJob.cancel(null);
            }
            // Because each job slot is nulled after it is cancelled, a repeated stop skips the
            // cancel call.
            tipTimer.setLaunchedJob(null);
            Job pendingJob = tipTimer.getPendingJob();
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            tipTimer.setPendingJob(null);
            // doubleTips is updated last, only after both jobs are gone.
            tipTimer.getDoubleTips().setValue(false);
        }
        return Unit.INSTANCE;
    }
}
