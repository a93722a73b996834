package app.jigsaw.detail;

import android.media.SoundPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultHolder;

import app.sound.SoundEffect;
import app.sound.SoundPlayer;

/**
 * Coroutine body that plays the Shine effect. invoke builds a fresh instance through create on
 * every call, so calls share no state.
 */
public final class ShineSoundPlayer extends ILI1LIlII1i.iLIIIIilI1ilI implements Function1 {

    @Override
    public final i1ll111LlLiL.IlLL11iiiIlLL_2 create(i1ll111LlLiL.IlLL11iiiIlLL_2 completion) {
        return new ShineSoundPlayer(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShineSoundPlayer) create((i1ll111LlLiL.IlLL11iiiIlLL_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IIil1L1l1l1.i1lLLiILI coroutineSingletons = IIil1L1l1l1.i1lLLiILI.COROUTINE_SUSPENDED;
        // The body has no suspension point. A failed resume result is thrown here, before the
        // sound plays.
        ResultHolder.throwOnFailure(obj);
        SoundPool soundPool = SoundPlayer.soundPool;
        SoundPlayer.play(SoundEffect.Shine);
        return Unit.INSTANCE;
    }

    public ShineSoundPlayer(int i, i1ll111LlLiL.IlLL11iiiIlLL_2 continuation) {
        super(i, continuation);
    }
}
