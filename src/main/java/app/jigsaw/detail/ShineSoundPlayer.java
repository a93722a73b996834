/*
 * Suspend lambda that, when run, asks SoundPlayer to play SoundEffect.Shine and completes with
 * Unit. invoke creates a fresh instance around the passed continuation and runs invokeSuspend at
 * once.
 */
package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;

public final class ShineSoundPlayer extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Continuation create(Continuation completion) {
        return new ShineSoundPlayer(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is cast to Continuation, so callers must pass one. The arity of 1
        // handed to the super constructor matches this.
        return ((ShineSoundPlayer) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here before any sound is played. The body then
        // finishes without suspending.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.play(SoundEffect.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundPlayer(int i, Continuation continuation) {
        super(i, continuation);
    }
}
