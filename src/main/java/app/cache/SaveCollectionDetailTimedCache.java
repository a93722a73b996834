/*
 * Coroutine body that writes the current time to key + "_time" and the captured data, as Gson
 * JSON, to the key itself. invoke builds a new instance through create and runs invokeSuspend
 * once; it returns Unit without suspending. The time can be read back with
 * CacheHelper.getCacheTime using the same key.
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

public final class SaveCollectionDetailTimedCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvStore $cache;
    public final String $key;
    public final Object $data;

    public SaveCollectionDetailTimedCache(MmkvStore mmkvStore, String str, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$key = str;
        this.$data = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance carries the same store, key and data. Only the continuation differs.
        return new SaveCollectionDetailTimedCache(this.$cache, this.$key, this.$data, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCollectionDetailTimedCache) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown, and no write happens.
        kotlin.ResultKt.throwOnFailure(obj);
        MmkvStore mmkvStore = this.$cache;
        try {
            String str = this.$key;
            // With key "user_list", the time lands in "user_list_time" and the JSON in
            // "user_list". Any Throwable on this path is swallowed after the time write was tried.
            mmkvStore.putLong(str + "_time", System.currentTimeMillis());
            String json = new Gson().toJson(this.$data);
            mmkvStore.putString(str, json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
