package app.cache;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.LocalCache$getCollectionDetail$$inlined$getCachedData$2$1;

import app.storage.MmkvStore;

import IIil1L1l1l1.i1lLLiILI;

import ILI1LIlII1i.iLIIIIilI1ilI;

import i1ll111LlLiL.IlLL11iiiIlLL_2;

import iIll11liIIl.Il1iIlL1L;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves data as JSON under a caller-given key, with its save time under that key plus "_time".
 */
public final class SaveCollectionDetailCache extends iLIIIIilI1ilI implements Function2 {
    public final MmkvStore $cache;
    public final String $key;
    public final Object $data;

    public SaveCollectionDetailCache(MmkvStore mmkvStore, String str, Object obj, IlLL11iiiIlLL_2 continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$key = str;
        this.$data = obj;
    }

    @Override
    public final IlLL11iiiIlLL_2 create(Object obj, IlLL11iiiIlLL_2 continuation2) {
        return new SaveCollectionDetailCache(this.$cache, this.$key, this.$data, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCollectionDetailCache) create((Il1iIlL1L) obj, (IlLL11iiiIlLL_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i1lLLiILI coroutineSingletons = i1lLLiILI.COROUTINE_SUSPENDED;
        II1llILiIl.IlLL11iiiIlLL_2.iIl11IIllIli(obj);
        MmkvStore mmkvStore = this.$cache;
        // Every failure is swallowed, so the caller never learns the save failed.
        try {
            String str = this.$key;
            // Example: key "c1" stores its time as "c1_time", which getCacheTime(store, "c1")
            // reads. The time is written first, so a failure below leaves a fresh time beside the
            // old JSON.
            mmkvStore.putLong(str + "_time", System.currentTimeMillis());
            String json = new Gson().toJson(this.$data, new LocalCache$getCollectionDetail$$inlined$getCachedData$2$1().getType());
            mmkvStore.putString(str, json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
