package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultHolder;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;

/**
 * Coroutine body that loads the Shine effect without playing it. invoke builds a fresh instance
 * through create on every call.
 */
public final class ShineSoundEffect extends ILI1LIlII1i.iLIIIIilI1ilI implements Function1 {

    @Override
    public final i1ll111LlLiL.IlLL11iiiIlLL_2 create(i1ll111LlLiL.IlLL11iiiIlLL_2 continuation) {
        return new ShineSoundEffect(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShineSoundEffect) create((i1ll111LlLiL.IlLL11iiiIlLL_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IIil1L1l1l1.i1lLLiILI coroutineSingletons = IIil1L1l1l1.i1lLLiILI.COROUTINE_SUSPENDED;
        // The body has no suspension point. A failed resume result is thrown here, before loading
        // starts.
        ResultHolder.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.loadSound(SoundEffect.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundEffect(int i, i1ll111LlLiL.IlLL11iiiIlLL_2 continuation) {
        super(i, continuation);
    }
}
