package app.sound;

import android.net.Uri;

import app.ads.AdLifecycleObserver;

import IIil1L1l1l1.i1lLLiILI;

import ILI1LIlII1i.iLIIIIilI1ilI;

import i1ll111LlLiL.IlLL11iiiIlLL_2;

import iIll11liIIl.Il1iIlL1L;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Resolves path to a Uri and reports only whether that worked. The Uri itself is not kept.
 */
public final class ResolveUriTask extends iLIIIIilI1ilI implements Function2 {
    public final String path;
    public final boolean fromAsset;
    public final AdLifecycleObserver source;
    public final Function1 callback;

    public ResolveUriTask(String str, boolean z, AdLifecycleObserver adLifecycleObserver, Function1 function1, IlLL11iiiIlLL_2 continuation2) {
        super(2, continuation2);
        this.path = str;
        this.fromAsset = z;
        this.source = adLifecycleObserver;
        this.callback = function1;
    }

    @Override
    public final IlLL11iiiIlLL_2 create(Object obj, IlLL11iiiIlLL_2 continuation2) {
        // Builds a fresh copy with the same captured inputs, so each run starts from the same
        // state.
        return new ResolveUriTask(this.path, this.fromAsset, this.source, this.callback, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveUriTask) create((Il1iIlL1L) obj, (IlLL11iiiIlLL_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i1lLLiILI coroutineSingletons = i1lLLiILI.COROUTINE_SUSPENDED;
        II1llILiIl.IlLL11iiiIlLL_2.iIl11IIllIli(obj);
        // The third argument is always true for this task.
        Uri resolve = DateUtils.resolve(this.path, this.fromAsset, true);
        Function1 function1 = this.callback;
        // With no callback, the resolve result goes unused.
        if (function1 != null) {
            // reports whether a uri could be resolved
            function1.invoke(Boolean.valueOf(resolve != null));
        }
        return Unit.INSTANCE;
    }
}
