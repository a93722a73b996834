/*
 * Suspend lambda with no captured state that, when run, passes SoundEffect.Click to
 * SoundPlayer.loadSound. invoke builds a fresh instance through create and runs its invokeSuspend,
 * which completes with Unit without suspending. Because nothing is captured, create needs only the
 * continuation.
 */
package app.sound;

import android.media.SoundPool;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayClickSoundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Arity 2 matches the Function2 shape. The scope argument is cast and otherwise ignored.
        return new PlayClickSoundTask(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayClickSoundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any sound work.
        kotlin.ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.loadSound(SoundEffect.Click);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed in explicitly; create always supplies 2.
     */
    public PlayClickSoundTask(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
