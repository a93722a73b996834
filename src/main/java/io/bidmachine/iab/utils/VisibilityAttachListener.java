/*
 * Calls VisibilityTracker.a on both attach and detach, so the tracker gets the same call for
 * either window change.
 */
package io.bidmachine.iab.utils;

import android.view.View;

public final class VisibilityAttachListener implements View.OnAttachStateChangeListener {

    final VisibilityTracker tracker;

    public VisibilityAttachListener(VisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        VisibilityTracker.a(tracker);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        VisibilityTracker.a(tracker);
    }

}
