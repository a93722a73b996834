/*
 * Reports an error of the given type and message to the measurer's OMID ad session, then logs
 * "error" through the measurer.
 */
package io.bidmachine.measurer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.appodeal.adsession.ErrorType;

import io.bidmachine.core.Logger;

public final class OMSDKErrorRunnable implements Runnable {

    @NonNull
    private final OMSDKAdMeasurer measurer;

    @NonNull
    private final ErrorType errorType;

    @Nullable
    private final String errorMessage;

    public OMSDKErrorRunnable(@NonNull OMSDKAdMeasurer measurer, @NonNull ErrorType errorType, @Nullable String errorMessage) {
        this.measurer = measurer;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // Without an ad session the error is dropped silently; any Throwable from the session is
        // logged as a warning, so it never propagates to the thread running this task.
        try {
            if (measurer.adSession != null) {
                measurer.adSession.error(errorType, errorMessage);
                measurer.log("error");
            }
        } catch (Throwable t) {
            Logger.w(t);
        }
    }
}
