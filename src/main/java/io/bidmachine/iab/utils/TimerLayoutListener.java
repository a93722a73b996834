/*
 * Global layout callback that passes every layout pass of the observed view tree to
 * IabTimerHelper.a for its helper.
 */
package io.bidmachine.iab.utils;

import android.view.ViewTreeObserver;

public final class TimerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final IabTimerHelper helper;

    public TimerLayoutListener(IabTimerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        IabTimerHelper.a(helper);
    }

}
