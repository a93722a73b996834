/*
 * Pre-draw hook that asks the visibility tracker to schedule its checker before each frame is
 * drawn; returning true lets every draw proceed unchanged.
 */
package io.bidmachine.internal.utils.visibility;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    @NonNull
    final VisibilityTrackerImpl tracker;

    PreDrawListener(@NonNull VisibilityTrackerImpl tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onPreDraw() {
        tracker.scheduleChecker();
        return true;
    }

}
