/*
 * Runnable that asks VastView to check playback progress, but only once playback has started;
 * before that each run does nothing.
 */
package io.bidmachine.iab.vast.activity;

public final class VastPlaybackCheckRunnable implements Runnable {

    final VastView vastView;

    public VastPlaybackCheckRunnable(VastView vastView) {
        this.vastView = vastView;
    }

    @Override
    public void run() {
        if (vastView.isPlaybackStarted()) {
            VastView.checkPlaybackProgress(vastView);
        }
    }
}
