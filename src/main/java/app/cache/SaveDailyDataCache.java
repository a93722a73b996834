package app.cache;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.LocalCache$cacheDailyData$$inlined$cacheData$1$1;

import app.storage.MmkvStore;

import IIil1L1l1l1.i1lLLiILI;

import ILI1LIlII1i.iLIIIIilI1ilI;

import i1ll111LlLiL.IlLL11iiiIlLL_2;

import iIll11liIIl.Il1iIlL1L;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves data as JSON under "daily_cache" and stamps the save time next to it.
 */
public final class SaveDailyDataCache extends iLIIIIilI1ilI implements Function2 {
    public final MmkvStore $cache;
    public final Object $data;

    public SaveDailyDataCache(MmkvStore mmkvStore, Object obj, IlLL11iiiIlLL_2 continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$data = obj;
    }

    @Override
    public final IlLL11iiiIlLL_2 create(Object obj, IlLL11iiiIlLL_2 continuation2) {
        return new SaveDailyDataCache(this.$cache, this.$data, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveDailyDataCache) create((Il1iIlL1L) obj, (IlLL11iiiIlLL_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i1lLLiILI coroutineSingletons = i1lLLiILI.COROUTINE_SUSPENDED;
        II1llILiIl.IlLL11iiiIlLL_2.iIl11IIllIli(obj);
        MmkvStore mmkvStore = this.$cache;
        // Every failure is swallowed, so the caller never learns the save failed.
        try {
            // The time is written first, so a serialization failure leaves a fresh time beside the
            // old JSON.
            mmkvStore.putLong("daily_cache_time", System.currentTimeMillis());
            // getCacheTime(store, "daily_cache") reads back the time key above.
            String json = new Gson().toJson(this.$data, new LocalCache$cacheDailyData$$inlined$cacheData$1$1().getType());
            mmkvStore.putString("daily_cache", json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
