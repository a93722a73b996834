/*
 * Timeline with zero windows and zero periods. Both counts are 0, a period uid lookup returns -1,
 * and every index-based accessor throws IndexOutOfBoundsException because no index is valid.
 */
package io.bidmachine.media3.common;

public final class EmptyTimeline extends Timeline {

    @Override
    public int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getWindowCount() {
        return 0;
    }
}
