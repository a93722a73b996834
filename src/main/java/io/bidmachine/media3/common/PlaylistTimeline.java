/*
 * Timeline built from a playlist of SimpleBasePlayer.MediaItemData, with one window per item and
 * one or more periods per window. The constructor flattens all periods into one global index space
 * and precomputes two lookup arrays and a uid map. Each accessor turns a global period index into
 * the owning item and its local period index, then delegates to that item.
 */
package io.bidmachine.media3.common;

import collection.MediaItemPlaylist;

import io.bidmachine.media3.common.util.Assertions;

import java.util.HashMap;

public final class PlaylistTimeline extends Timeline {

    /**
     * Indexed by window; holds the global index of that window's first period.
     */
    private final int[] firstPeriodIndexByWindowIndex;
    /**
     * Indexed by global period; holds the owning window index.
     */
    private final int[] windowIndexByPeriodIndex;

    private final HashMap<Object, Integer> periodIndexByUid;
    private final MediaItemPlaylist playlist;

    public PlaylistTimeline(MediaItemPlaylist playlist) {
        int windowCount = playlist.size();
        this.playlist = playlist;
        firstPeriodIndexByWindowIndex = new int[windowCount];
        int periodCount = 0;
        // First pass builds prefix sums of period counts. Example: items with 2, 0 and 3 periods
        // count as 2, 1 and 3, giving [0, 2, 3] and periodCount 6.
        for (int i = 0; i < windowCount; i++) {
            SimpleBasePlayer.MediaItemData mediaItemData = (SimpleBasePlayer.MediaItemData) playlist.get(i);
            firstPeriodIndexByWindowIndex[i] = periodCount;
            periodCount += getPeriodCountInMediaItem(mediaItemData);
        }
        windowIndexByPeriodIndex = new int[periodCount];
        periodIndexByUid = new HashMap<>();
        int periodIndex = 0;
        // Second pass fills windowIndexByPeriodIndex, [0, 0, 1, 2, 2, 2] for that example, and
        // maps each period uid to its global index; a repeated uid keeps only the later index.
        for (int i = 0; i < windowCount; i++) {
            SimpleBasePlayer.MediaItemData mediaItemData = (SimpleBasePlayer.MediaItemData) playlist.get(i);
            for (int j = 0; j < getPeriodCountInMediaItem(mediaItemData); j++) {
                periodIndexByUid.put(mediaItemData.getPeriodUid(j), periodIndex);
                windowIndexByPeriodIndex[periodIndex] = i;
                periodIndex++;
            }
        }
    }

    /**
     * An item without explicit periods still counts as one period, so every window owns at least
     * one period.
     */
    private static int getPeriodCountInMediaItem(SimpleBasePlayer.MediaItemData mediaItem) {
        return mediaItem.periods.isEmpty() ? 1 : mediaItem.periods.size();
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return super.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object periodUid) {
        Integer index = periodIndexByUid.get(periodUid);
        // Unknown uids give -1 instead of throwing.
        return index == null ? -1 : index;
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return super.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return super.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Example: period 4 in the playlist above lies in window 2, whose first period is 3, so it
        // is that item's local period 1.
        int windowIndex = windowIndexByPeriodIndex[periodIndex];
        int firstPeriodInWindowIndex = firstPeriodIndexByWindowIndex[windowIndex];
        int periodIndexInWindow = periodIndex - firstPeriodInWindowIndex;
        SimpleBasePlayer.MediaItemData mediaItem = (SimpleBasePlayer.MediaItemData) playlist.get(windowIndex);
        return mediaItem.getPeriod(windowIndex, periodIndexInWindow, period);
    }

    @Override
    public Period getPeriodByUid(Object periodUid, Period period) {
        // Unlike getIndexOfPeriod, an unknown uid here fails the null check instead of returning
        // -1.
        int periodIndex = Assertions.checkNotNull(periodIndexByUid.get(periodUid));
        return getPeriod(periodIndex, period, /* setIds= */ true);
    }

    @Override
    public int getPeriodCount() {
        return windowIndexByPeriodIndex.length;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return super.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int windowIndex = windowIndexByPeriodIndex[periodIndex];
        int firstPeriodInWindowIndex = firstPeriodIndexByWindowIndex[windowIndex];
        int periodIndexInWindow = periodIndex - firstPeriodInWindowIndex;
        SimpleBasePlayer.MediaItemData mediaItem = (SimpleBasePlayer.MediaItemData) playlist.get(windowIndex);
        return mediaItem.getPeriodUid(periodIndexInWindow);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        SimpleBasePlayer.MediaItemData mediaItem = (SimpleBasePlayer.MediaItemData) playlist.get(windowIndex);
        // The item fills the window, given the global index of its first period.
        return mediaItem.getWindow(firstPeriodIndexByWindowIndex[windowIndex], window);
    }

    @Override
    public int getWindowCount() {
        return playlist.size();
    }
}
