/*
 * Fullscreen ad callback that, when an ad loads, stores the loaded interstitial in the shared
 * gamInterstitial object and then forwards the load event to the superclass.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public final class GamInterstitialAdCallback extends iilLiILi_2 implements ILIlLiLl1I_2 {

    @NonNull
    private final iLlll1lIIL gamInterstitial;

    // Accessor constructor; the last argument is ignored.
    public GamInterstitialAdCallback(UnifiedFullscreenAdCallback callback, iLlll1lIIL gamInterstitial, II1IlLi1iL ignored) {
        this(callback, gamInterstitial);
    }

    private GamInterstitialAdCallback(@NonNull UnifiedFullscreenAdCallback callback, @NonNull iLlll1lIIL gamInterstitial) {
        super(callback);
        this.gamInterstitial = gamInterstitial;
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMAd ad) {
        // Both the general and the fullscreen overloads cast down to the interstitial type, so any
        // other subtype passed in throws ClassCastException.
        onAdLoaded((InternalGAMInterstitialAd) ad);
    }

    @Override
    public void onAdLoaded(@NonNull InternalGAMFullscreenAd ad) {
        onAdLoaded((InternalGAMInterstitialAd) ad);
    }

    public void onAdLoaded(@NonNull InternalGAMInterstitialAd gamInterstitialAd) {
        // The ad is stored before the superclass call, so anything that call triggers already sees
        // it in gamInterstitial.
        gamInterstitial.gamInterstitialAd = gamInterstitialAd;
        super.onAdLoaded(gamInterstitialAd);
    }
}
