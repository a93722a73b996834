/*
 * Drives the skip countdown from player progress updates. While a nonzero skip time is pending and
 * skipping is allowed, it updates the countdown control. Once the position passes the skip offset,
 * it clears the skip time and shows the close control.
 */
package io.bidmachine.iab.vast.activity;

import io.bidmachine.iab.utils.IabCountDownWrapper;
import io.bidmachine.iab.vast.VastLog;

public final class VastProgressListener implements ProgressUpdateListener {

    final VastView vastView;

    public VastProgressListener(VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public void onProgressUpdate(int duration, int position, float videoCompletion) {
        VastView.PlaybackState playbackState = vastView.playbackState;
        // Clearing skipTime and setting skipCountDownFinished below make this guard false
        // afterwards, so the close control is revealed only once.
        if (!playbackState.skipCountDownFinished && playbackState.skipTime != 0.f && VastView.canShowSkip(vastView, vastView.vastRequest)) {

            float currentPosition = position;
            // skipTime is in seconds and positions are in milliseconds. Example: skipTime 5 and
            // position 2300 give an offset of 5000, 2700 ms left, percent 46, and ceil(2.7) = 3
            // seconds shown.
            float skipOffset = vastView.playbackState.skipTime * 1000;
            float timeBeforeSkip = skipOffset - currentPosition;

            int percent = (int) (currentPosition * 100 / skipOffset);
            VastLog.d(VastView.getLogTag(vastView), "Skip percent: %s", percent);
            if (percent < 100) {
                IabCountDownWrapper countDownWrapper = vastView.skipCountDownWrapper;
                if (countDownWrapper != null) {
                    countDownWrapper.changePercentage(percent, (int) (Math.ceil(timeBeforeSkip / 1000.0)));
                }
            }

            if (timeBeforeSkip <= 0) {
                vastView.playbackState.skipTime = 0;
                vastView.playbackState.skipCountDownFinished = true;
                VastView.setCloseControlVisible(vastView, true);
            }
        }
    }
}
