/*
 * Suspend lambda that pauses or resumes the board's playback controller. create copies the
 * captured board state and start flag into a fresh instance bound to the given continuation, and
 * invoke builds that instance and runs invokeSuspend with Unit. invokeSuspend calls stop when
 * start is true and resume when it is false.
 */
package app.jigsaw.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.puzzle.drag.BoardState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.player.PlaybackController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardState controller;
    public final boolean start;

    public EffectCoroutine(BoardState controller, boolean start, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.start = start;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EffectCoroutine(this.controller, this.start, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EffectCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure, so neither playback call runs after
        // an error.
        ResultKt.throwOnFailure(result);
        if (this.start) {
            PlaybackController playbackController = this.controller.playback;
            // A null playback controller is skipped on both branches, so the body then does
            // nothing and still completes with Unit without suspending.
            if (playbackController != null) {
                playbackController.stop();
            }
        } else {
            PlaybackController playbackController = this.controller.playback;
            if (playbackController != null) {
                playbackController.resume();
            }
        }
        return Unit.INSTANCE;
    }
}
