/*
 * Sets up the VAST measurer from the request and then starts its ad session with the measurer's
 * resource list.
 */
package io.bidmachine.measurer;

import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.iab.vast.VastRequest;

public final class OMSDKStartRunnable implements Runnable {

    @NonNull
    private final VastOMSDKAdMeasurer measurer;
    @NonNull
    private final VastRequest vastRequest;

    public OMSDKStartRunnable(@NonNull VastOMSDKAdMeasurer measurer, @NonNull VastRequest vastRequest) {
        this.measurer = measurer;
        this.vastRequest = vastRequest;
    }

    @Override
    public void run() {
        // Setup must run before the session start; a failure in setup skips the start, and any
        // Throwable is only logged as a warning.
        try {
            measurer.setupAdMeasurer(vastRequest);
            measurer.startAdSession(measurer.resourceList);
        } catch (Throwable t) {
            Logger.w(t);
        }
    }
}
