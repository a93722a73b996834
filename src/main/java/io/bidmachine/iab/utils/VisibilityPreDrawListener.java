/*
 * Calls VisibilityTracker.b before each draw of the view tree. Returning true always lets that
 * frame's drawing proceed.
 */
package io.bidmachine.iab.utils;

import android.view.ViewTreeObserver;

public final class VisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final VisibilityTracker tracker;

    public VisibilityPreDrawListener(VisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onPreDraw() {
        VisibilityTracker.b(tracker);
        return true;
    }

}
