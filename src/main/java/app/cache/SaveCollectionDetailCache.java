/*
 * Suspend lambda that saves the captured data as Gson JSON under a caller-chosen key, and the
 * current time under that key plus "_time". invoke creates a fresh copy through create and runs it
 * straight through without suspending. CacheHelper.getCacheTime reads the time back with the same
 * key.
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

public final class SaveCollectionDetailCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmkvStore $cache;
    public final String $key;
    public final Object $data;

    public SaveCollectionDetailCache(MmkvStore mmkvStore, String str, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.$cache = mmkvStore;
        this.$key = str;
        this.$data = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // All three captured values pass unchanged to the new instance that invoke runs.
        return new SaveCollectionDetailCache(this.$cache, this.$key, this.$data, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCollectionDetailCache) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before touching the store.
        kotlin.ResultKt.throwOnFailure(obj);
        MmkvStore mmkvStore = this.$cache;
        try {
            String str = this.$key;
            // For key "abc" this writes "abc_time" here and then "abc" below. A null key gives
            // "null_time" and "null", by Java string concatenation.
            mmkvStore.putLong(str + "_time", System.currentTimeMillis());
            String json = new Gson().toJson(this.$data);
            // Exceptions from toJson or either put are caught and ignored, even though the time
            // write comes first.
            mmkvStore.putString(str, json);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
