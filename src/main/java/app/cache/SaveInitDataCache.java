/*
 * Coroutine body that saves an InitBean as Gson JSON under "init_data_cache", after stamping
 * "init_data_cache_time" with the current time. invoke builds a new instance through create and
 * runs invokeSuspend, which finishes with Unit without suspending. getCacheTime with key
 * "init_data_cache" returns the stored stamp.
 */
package app.cache;

import com.google.gson.Gson;
import com.renleria.puzzle.bean.InitBean;

import app.storage.MmkvStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveInitDataCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvStore $cache;
    public final InitBean $initBean;

    public SaveInitDataCache(MmkvStore mmkvStore, InitBean initBean, Continuation continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$initBean = initBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The captured store and bean carry over to the new instance run by invoke.
        return new SaveInitDataCache(this.$cache, this.$initBean, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveInitDataCache) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value so that no partial save starts.
        kotlin.ResultKt.throwOnFailure(obj);
        MmkvStore mmkvStore = this.$cache;
        try {
            // The stamp is written first. A Throwable from toJson or from either put is caught and
            // discarded, so callers get no signal of failure.
            mmkvStore.putLong("init_data_cache_time", System.currentTimeMillis());
            String json = new Gson().toJson(this.$initBean);
            mmkvStore.putString("init_data_cache", json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
