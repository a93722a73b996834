package app.sound;

import android.media.SoundPool;

import IIil1L1l1l1.i1lLLiILI;

import ILI1LIlII1i.iLIIIIilI1ilI;

import i1ll111LlLiL.IlLL11iiiIlLL_2;

import iIll11liIIl.Il1iIlL1L;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures nothing, so create needs only the continuation. Each run hands the click effect to
 * SoundPlayer.loadSound.
 */
public final class PlayClickSoundTask extends iLIIIIilI1ilI implements Function2 {
    @Override
    public final IlLL11iiiIlLL_2 create(Object obj, IlLL11iiiIlLL_2 continuation2) {
        // The 2 matches the two arguments invoke takes.
        return new PlayClickSoundTask(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayClickSoundTask) create((Il1iIlL1L) obj, (IlLL11iiiIlLL_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i1lLLiILI coroutineSingletons = i1lLLiILI.COROUTINE_SUSPENDED;
        II1llILiIl.IlLL11iiiIlLL_2.iIl11IIllIli(obj);
        SoundPool soundPool = SoundPlayer.pool;
        SoundPlayer.loadSound(SoundEffect.Click);
        return Unit.INSTANCE;
    }

    public PlayClickSoundTask(int i, IlLL11iiiIlLL_2 continuation2) {
        super(i, continuation2);
    }
}
