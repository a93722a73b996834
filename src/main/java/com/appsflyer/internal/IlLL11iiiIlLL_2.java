/*
 * One object acts as three listeners, and each one forwards its argument together with target to a
 * static method. The callback actually invoked decides the cast: target must be an AFb1tSDK for
 * the first two callbacks and an AFd1xSDK for onSuccess, or a ClassCastException is thrown.
 */
package com.appsflyer.internal;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class IlLL11iiiIlLL_2 implements AFd1dSDK.AFa1zSDK, AFg1tSDK, OnSuccessListener {
    public final Object target;

    public IlLL11iiiIlLL_2(Object finalTarget) {
        this.target = finalTarget;
    }

    @Override // com.appsflyer.internal.AFd1dSDK.AFa1zSDK
    public final void onConfigurationChanged(boolean downloaded) {
        AFb1tSDK.iilLiILi((AFb1tSDK) this.target, downloaded);
    }

    @Override // com.appsflyer.internal.AFg1tSDK
    public final void onRemoteConfigUpdateFinished(AFg1sSDK result) {
        AFb1tSDK.II1IlLi1iL((AFb1tSDK) this.target, result);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        AFd1xSDK.i1lLLiILI((AFd1xSDK) this.target, (AppSetIdInfo) obj);
    }
}
