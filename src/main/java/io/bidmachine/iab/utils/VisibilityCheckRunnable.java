/*
 * Task that calls VisibilityTracker.a(tracker) and then VisibilityTracker.a(tracker, false), in
 * that order.
 */
package io.bidmachine.iab.utils;

public final class VisibilityCheckRunnable implements Runnable {
    final VisibilityTracker tracker;

    public VisibilityCheckRunnable(VisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        VisibilityTracker.a(tracker);
        VisibilityTracker.a(tracker, false);
    }
}
