/*
 * Suspend lambda that stamps "daily_cache_time" with the current time and stores the captured data
 * as Gson JSON under "daily_cache". invoke runs a fresh copy from create, and invokeSuspend
 * returns Unit at once without suspending. getCacheTime with key "daily_cache" reads the stamped
 * time.
 */
package app.cache;

import com.google.gson.Gson;

import app.storage.MmkvStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveDailyDataCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvStore $cache;
    public final Object $data;

    public SaveDailyDataCache(MmkvStore mmkvStore, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$data = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each invocation runs on a new instance that holds the same store and data.
        return new SaveDailyDataCache(this.$cache, this.$data, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveDailyDataCache) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the store is used.
        kotlin.ResultKt.throwOnFailure(obj);
        MmkvStore mmkvStore = this.$cache;
        try {
            // Writing the time before the JSON means the time is attempted even if toJson then
            // throws. Every Throwable here is swallowed.
            mmkvStore.putLong("daily_cache_time", System.currentTimeMillis());
            String json = new Gson().toJson(this.$data);
            mmkvStore.putString("daily_cache", json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
