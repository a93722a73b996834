/*
 * One Runnable type serves three unrelated deferred calls. It stores their arguments in seven
 * untyped Object fields whose meaning depends on which constructor set mode. Each constructor
 * writes every field once, and run() casts the fields back to the types that constructor accepted.
 * It then passes them either to a static MediationServiceImpl method or to AdLoader.b. Because the
 * casts are unchecked at compile time, each field must hold, in each mode, the type that run()
 * casts it to for that mode.
 */
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.u2;
import com.applovin.impl.w2;
import com.five_corp.ad.AdLoader;
import com.five_corp.ad.h;
import com.five_corp.ad.i;
import com.five_corp.ad.internal.context.j;
import com.five_corp.ad.internal.context.t;

public final class IlLL11iiiIlLL_2 implements Runnable {
    public final Object service;
    public final Object manager;
    public final Object name;
    public final Object adapterParameters;
    public final Object payload;
    public final Object context;
    public final Object callback;
    // Chosen by the constructor; decides how the stored objects are interpreted in run()
    public final int mode;

    /**
     * In mode 0 the arguments map to the fields by name and are passed to
     * MediationServiceImpl.ILill1111LIIi in the order they were received.
     */
    public IlLL11iiiIlLL_2(MediationServiceImpl mediationService, g mediationManager, String name, MaxAdapterParametersImpl maxAdapterParametersImpl, u2 payload, Activity activity, com.applovin.impl.mediation.ads.a.a_2 callback) {
        this.mode = 0;
        this.service = mediationService;
        this.manager = mediationManager;
        this.name = name;
        this.adapterParameters = maxAdapterParametersImpl;
        this.payload = payload;
        this.context = activity;
        this.callback = callback;
    }

    /**
     * Mode 1 shifts the slots: the w2 goes into name, the ViewGroup into adapterParameters and the
     * Lifecycle into payload. run() reads each one back from the same field.
     */
    public IlLL11iiiIlLL_2(MediationServiceImpl mediationService, w2 adData, g manager, ViewGroup viewGroup, Lifecycle lifeCycle, Activity activity, com.applovin.impl.mediation.ads.a.a_2 callback) {
        this.mode = 1;
        this.service = mediationService;
        this.name = adData;
        this.manager = manager;
        this.adapterParameters = viewGroup;
        this.payload = lifeCycle;
        this.context = activity;
        this.callback = callback;
    }

    /**
     * Mode 2 reuses the fields for the AdLoader call. The click URL sits in name, the h listener
     * in callback and the i callback in context.
     */
    public IlLL11iiiIlLL_2(AdLoader adLoader, j fiveAd, t fiveMediationAdFormat, com.five_corp.ad.internal.context.h listener, i callback, String clickUrl, h fiveAdCustomLayoutListener) {
        this.mode = 2;
        this.service = adLoader;
        this.manager = fiveAd;
        this.adapterParameters = fiveMediationAdFormat;
        this.payload = listener;
        this.context = callback;
        this.name = clickUrl;
        this.callback = fiveAdCustomLayoutListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                g manager = (g) this.manager;
                u2 payload = (u2) this.payload;
                MediationServiceImpl.ILill1111LIIi((MediationServiceImpl) this.service, manager, (String) this.name, (MaxAdapterParametersImpl) this.adapterParameters, payload, (Activity) this.context, (com.applovin.impl.mediation.ads.a.a_2) this.callback);
                return;
            }
            case 1: {
                Activity activity = (Activity) this.context;
                com.applovin.impl.mediation.ads.a.a_2 callback = (com.applovin.impl.mediation.ads.a.a_2) this.callback;
                MediationServiceImpl.iLlll1lIIL((MediationServiceImpl) this.service, (w2) this.name, (g) this.manager, (ViewGroup) this.adapterParameters, (Lifecycle) this.payload, activity, callback);
                return;
            }
            // Only the third constructor reaches this branch, because the constructors set mode to
            // nothing other than 0, 1 or 2.
            default: {
                String clickUrl = (String) this.name;
                h listener = (h) this.callback;
                ((AdLoader) this.service).b((j) this.manager, (t) this.adapterParameters, (com.five_corp.ad.internal.context.h) this.payload, (i) this.context, clickUrl, listener);
                return;
            }
        }
    }
}
