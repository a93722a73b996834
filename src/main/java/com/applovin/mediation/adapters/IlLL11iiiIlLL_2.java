/*
 * Adapts a two-argument Kotlin callback for the Moloco adapter. invoke receives an ad and an
 * ad-creation error and passes them, together with the values captured at construction, to one of
 * two static MolocoMediationAdapter methods. That method's return value becomes the callback's
 * result. Mode 0, set by the first constructor, treats the ad as a Banner; mode 1 treats it as a
 * NativeAd.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import kotlin.jvm.functions.Function2;

public final class IlLL11iiiIlLL_2 implements Function2 {
    public final MolocoMediationAdapter adapter;
    public final Object adapterListener;
    public final MaxAdapterResponseParameters parameters;
    public final Object extra;
    public final int mode; // 0 = banner, 1 = native

    /**
     * In this mode adapterListener holds the MaxAdFormat and extra holds the
     * MaxAdViewAdapterListener. invoke casts them back in that same arrangement.
     */
    public IlLL11iiiIlLL_2(MolocoMediationAdapter molocoMediationAdapter, MaxAdFormat maxAdFormat, MaxAdViewAdapterListener maxAdViewAdapterListener, MaxAdapterResponseParameters maxAdapterResponseParameters) {
        this.mode = 0;
        this.adapter = molocoMediationAdapter;
        this.adapterListener = maxAdFormat;
        this.parameters = maxAdapterResponseParameters;
        this.extra = maxAdViewAdapterListener;
    }

    public IlLL11iiiIlLL_2(MolocoMediationAdapter molocoMediationAdapter, MaxNativeAdAdapterListener maxNativeAdAdapterListener, MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity) {
        this.mode = 1;
        this.adapter = molocoMediationAdapter;
        this.adapterListener = maxNativeAdAdapterListener;
        this.parameters = maxAdapterResponseParameters;
        this.extra = activity;
    }

    @Override
    public final Object invoke(Object ad, Object error) {
        switch (this.mode) {
            case 0: {
                Banner adPresenter = (Banner) ad;
                MolocoAdError.AdCreateError molocoAdError = (MolocoAdError.AdCreateError) error;
                Object result = MolocoMediationAdapter.ILill1111LIIi(this.adapter, (MaxAdFormat) this.adapterListener, (MaxAdViewAdapterListener) this.extra, this.parameters, adPresenter, molocoAdError);
                return result;
            }
            default: {
                NativeAd adPresenter = (NativeAd) ad;
                Object result = MolocoMediationAdapter.i1iL1ILlll1lL(this.adapter, (MaxNativeAdAdapterListener) this.adapterListener, this.parameters, (Activity) this.extra, adPresenter, (MolocoAdError.AdCreateError) error);
                return result;
            }
        }
    }
}
