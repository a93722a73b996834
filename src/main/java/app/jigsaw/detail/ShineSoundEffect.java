/*
 * Suspend lambda whose only argument is its continuation. When run, it asks SoundPlayer to load
 * SoundEffect.Shine and completes with Unit. invoke builds a fresh instance through create and
 * runs invokeSuspend directly with Unit, so each call starts from new state.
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

public final class ShineSoundEffect extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShineSoundEffect(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShineSoundEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result is a failure. Nothing in this body
        // suspends, so it returns Unit and never the suspended marker.
        ResultKt.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.loadSound(SoundEffect.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundEffect(int i, Continuation continuation) {
        super(i, continuation);
    }
}
