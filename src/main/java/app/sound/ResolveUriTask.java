/*
 * Coroutine body that resolves a path to a Uri through DateUtils.resolve, passing the asset flag
 * and true. It then reports to an optional callback whether a Uri came back. invoke runs a fresh
 * copy built by create, and invokeSuspend returns Unit without suspending.
 */
package app.sound;

import android.net.Uri;

import app.image.ImageAlign;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResolveUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final boolean fromAsset;
    public final ImageAlign source;
    public final Function1 callback;

    /**
     * The arity is fixed at 2. create copies all four captured values into the new instance used
     * for each run.
     */
    public ResolveUriTask(String str, boolean z, ImageAlign adLifecycleObserver, Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.path = str;
        this.fromAsset = z;
        this.source = adLifecycleObserver;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Path, flag, source and callback are passed through unchanged, so every run sees the same
        // inputs.
        return new ResolveUriTask(this.path, this.fromAsset, this.source, this.callback, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveUriTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before resolve is called.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only whether the Uri is null leaves this method; the Uri itself is not handed on. For
        // example, a null from resolve gives the callback false.
        Uri resolve = DateUtils.resolve(this.path, this.fromAsset, true);
        Function1 function1 = this.callback;
        // With a null callback, resolve still runs but its outcome goes nowhere.
        if (function1 != null) {
            // reports whether a uri could be resolved
            function1.invoke(Boolean.valueOf(resolve != null));
        }
        return Unit.INSTANCE;
    }
}
