/*
 * Callback for a video load started while the VastView is showing. Success hands the request and
 * parsed VastAd to VastView.onVideoLoaded with the stored showImmediately flag, and failure ends
 * the view through VastView.finishWithError.
 */
package io.bidmachine.iab.vast.activity;

import androidx.annotation.NonNull;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastVideoLoadedListener;
import io.bidmachine.iab.vast.processor.VastAd;

public final class VastVideoLoadedListener2 implements VastVideoLoadedListener {

    @NonNull private final VastView view;
    private final boolean showImmediately;
    @NonNull private final CacheControl cacheControl;

    public VastVideoLoadedListener2(@NonNull VastView view, boolean showImmediately, @NonNull CacheControl cacheControl) {
        this.view = view;
        this.showImmediately = showImmediately;
        this.cacheControl = cacheControl;
    }

    @Override
    public void onSuccess(@NonNull VastRequest request, @NonNull VastAd vastAd) {
        VastView.onVideoLoaded(view, request, vastAd, showImmediately);
    }

    @Override
    public void onError(@NonNull VastRequest request, @NonNull IabError iabError) {
        // The reported error wraps the CacheControl mode and the original error into one message,
        // so the view's listener receives a new error built from that text.
        VastView.finishWithError(
                view,
                VastView.getListener(view),
                request,
                IabError.placeholder(String.format("Error loading video after showing with %s - %s", cacheControl, iabError)));
    }
}
