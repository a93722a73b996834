/*
 * Forwards close-button clicks from a CloseableLayout to the VastView, which ends the ad through
 * VastView.finishWithError with an error built from a fixed message; the countdown callback is
 * ignored.
 */
package io.bidmachine.iab.vast.activity;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.view.CloseableLayout;

public final class VastCloseClickListener implements CloseableLayout.OnCloseClickListener {

    final VastView vastView;

    public VastCloseClickListener(VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public void onCloseClick() {
        VastView.finishWithError(vastView, VastView.getListener(vastView), vastView.vastRequest, IabError.placeholder("Close button clicked"));
    }

    @Override
    public void onCountDownFinish() {
        // do nothing
    }
}
