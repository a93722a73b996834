/*
 * Advances a timer in 16 ms steps while the helper's view is shown and reports percent progress.
 * It reposts itself until the elapsed time reaches the total, then reports finish.
 */
package io.bidmachine.iab.utils;

public final class TimerTickRunnable implements Runnable {

    final IabTimerHelper helper;

    public TimerTickRunnable(IabTimerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        long elapsedTimeMs = IabTimerHelper.b(helper);
        if (IabTimerHelper.c(helper).isShown()) {
            // Clamped to the total. Example: total 1000 and elapsed 990 give 1000, so this tick
            // reports 100% and finish follows.
            elapsedTimeMs = Math.min(IabTimerHelper.d(helper), elapsedTimeMs + 16L);
            IabTimerHelper.a(helper, elapsedTimeMs);
            float v = (IabTimerHelper.b(helper) * 100f) / IabTimerHelper.d(helper);
            IabTimerHelper.e(helper).onTimerTick(v,
                    IabTimerHelper.b(helper),
                    IabTimerHelper.d(helper));
        }
        // The local value stays unchanged while the view is hidden, so polling continues without
        // progress.
        if (elapsedTimeMs >= IabTimerHelper.d(helper)) {
            IabTimerHelper.e(helper).onTimerFinish();
        } else {
            IabTimerHelper.c(helper).postDelayed(this, 16L);
        }
    }

}
