/*
 * Holds immutable ad playback data: parallel arrays of ad states, URIs and durations, plus resume
 * position, group counts, content duration and a live post-roll flag. withAdState and
 * withAdGroupCount copy and grow the arrays and return a new instance, leaving this one unchanged.
 * nextAdIndexToPlay scans the states array for the next ad in state 0 or 1. equals and hashCode
 * cover all eight fields, comparing arrays by content.
 */
package app.ads2;

import app.common.Checks;
import app.common.UtilConstants;

import android.net.Uri;

import app.layout2.Creator;

import app.media.Bundleable;

import java.util.Arrays;

public final class AdPlaybackState implements Bundleable {
    public final long adResumePositionUs;

    public final int adGroupCount;

    public final int removedAdGroupCount;

    public final int[] adStates;

    public final Uri[] adUris;

    public final long[] adDurationsUs;

    public final long contentDurationUs;

    public final boolean isLivePostRoll;

    /**
     * An adGroupCount of -1 makes withAdState skip its index bound check.
     */
    public AdPlaybackState(long adResumePositionUs) {
        this(adResumePositionUs, -1, -1, new int[0], new Uri[0], new long[0], 0L, false);
    }

    /**
     * Grows states to at least index + 1, padding with 0, and allows a change only if the slot
     * holds 0, 1 or already holds state; durations then grow to match using the fill value below,
     * and URIs pad with null. Example: two states and withAdState(3, 4) give [s0, s1, 0, 0, 3]
     * with five durations and five URIs.
     */
    public AdPlaybackState withAdState(int state, int index) {
        Checks.checkArgument(this.adGroupCount == -1 || index < this.adGroupCount);
        int[] states = this.adStates;
        int length = states.length;
        int max = Math.max(index + 1, length);
        int[] statesCopy = Arrays.copyOf(states, max);
        Arrays.fill(statesCopy, length, max, 0);
        int[] newStates = statesCopy;
        Checks.checkArgument(newStates[index] == 0 || newStates[index] == 1 || newStates[index] == state);
        long[] durations = this.adDurationsUs;
        long[] newDurations;
        if (durations.length != newStates.length) {
            int oldLength = durations.length;
            int newLength = Math.max(newStates.length, oldLength);
            newDurations = Arrays.copyOf(durations, newLength);
            Arrays.fill(newDurations, oldLength, newLength, -9223372036854775807L);
        } else {
            newDurations = durations;
        }
        Uri[] uris = this.adUris;
        if (uris.length != newStates.length) {
            uris = (Uri[]) Arrays.copyOf(uris, newStates.length);
        }
        // This write leaves this instance untouched, because Arrays.copyOf above always returns a
        // new array.
        newStates[index] = state;
        return new AdPlaybackState(this.adResumePositionUs, this.adGroupCount, this.removedAdGroupCount, newStates, uris, newDurations, this.contentDurationUs, this.isLivePostRoll);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
        return this.adResumePositionUs == adPlaybackState.adResumePositionUs && this.adGroupCount == adPlaybackState.adGroupCount && this.removedAdGroupCount == adPlaybackState.removedAdGroupCount && Arrays.equals(this.adUris, adPlaybackState.adUris) && Arrays.equals(this.adStates, adPlaybackState.adStates) && Arrays.equals(this.adDurationsUs, adPlaybackState.adDurationsUs) && this.contentDurationUs == adPlaybackState.contentDurationUs && this.isLivePostRoll == adPlaybackState.isLivePostRoll;
    }

    @Override
    public int hashCode() {
        int result = ((((this.adGroupCount * 31) + this.removedAdGroupCount) * 31) + ((int) (this.adResumePositionUs ^ (this.adResumePositionUs >>> 32)))) * 31;
        result = (result + Arrays.hashCode(this.adUris)) * 31;
        result = (result + Arrays.hashCode(this.adStates)) * 31;
        result = (result + Arrays.hashCode(this.adDurationsUs)) * 31;
        return (((result) + ((int) ((this.contentDurationUs >>> 32) ^ this.contentDurationUs))) * 31) + (this.isLivePostRoll ? 1 : 0);
    }

    /**
     * Pads states with 0 and durations with the same fill value as withAdState to at least
     * adGroupCount, but cuts or pads URIs to exactly adGroupCount, so the constructor's length
     * check passes only when adGroupCount is not below the current states length.
     */
    public AdPlaybackState withAdGroupCount(final int adGroupCount) {
        final int[] adStates = this.adStates;
        final int length = adStates.length;
        final int max = Math.max(adGroupCount, length);
        final int[] copy = Arrays.copyOf(adStates, max);
        Arrays.fill(copy, length, max, 0);
        final long[] adDurationsUs = this.adDurationsUs;
        final int length2 = adDurationsUs.length;
        final int max2 = Math.max(adGroupCount, length2);
        final long[] copy2 = Arrays.copyOf(adDurationsUs, max2);
        Arrays.fill(copy2, length2, max2, -9223372036854775807L);
        return new AdPlaybackState(this.adResumePositionUs, adGroupCount, this.removedAdGroupCount, copy, Arrays.copyOf(this.adUris, adGroupCount), copy2, this.contentDurationUs, this.isLivePostRoll);
    }

    static {
        // Reading this field makes sure the utility class is initialized first.
        int value = UtilConstants.INT_VALUE;
    }

    public static final Creator CREATOR = new Creator(5);
    /**
     * Integer.toString(n, 36) for n from 0 to 7 gives the one-character keys "0" to "7".
     */
    public static final String FIELD_ADS_ID = Integer.toString(1, 36);
    public static final String FIELD_AD_DURATIONS_US = Integer.toString(2, 36);
    public static final String FIELD_AD_RESUME_POSITION_US = Integer.toString(0, 36);
    public static final String FIELD_AD_STATES = Integer.toString(3, 36);
    public static final String FIELD_AD_URIS = Integer.toString(4, 36);
    public static final String FIELD_CONTENT_DURATION_US = Integer.toString(5, 36);
    public static final String FIELD_IS_LIVE_POST_ROLL = Integer.toString(6, 36);
    public static final String FIELD_REMOVED_AD_GROUP_COUNT = Integer.toString(7, 36);

    /**
     * Only states and URIs must match in length; durations may differ, and the arrays are kept as
     * passed, not copied.
     */
    public AdPlaybackState(long adResumePositionUs, int adGroupCount, int removedAdGroupCount, int[] adStates, Uri[] adUris, long[] adDurationsUs, long contentDurationUs, boolean isLivePostRoll) {
        Checks.checkArgument(adStates.length == adUris.length);
        this.adResumePositionUs = adResumePositionUs;
        this.adGroupCount = adGroupCount;
        this.removedAdGroupCount = removedAdGroupCount;
        this.adStates = adStates;
        this.adUris = adUris;
        this.adDurationsUs = adDurationsUs;
        this.contentDurationUs = contentDurationUs;
        this.isLivePostRoll = isLivePostRoll;
    }

    /**
     * Returns the first index after lastPlayedAdIndex whose state is 0 or 1, else states.length,
     * or the start index if that is already past the end; with isLivePostRoll set it returns the
     * start index at once. Example: states [2, 0, 3] searched from -1 skip index 0 and return 1.
     */
    public int nextAdIndexToPlay(int lastPlayedAdIndex) {
        int i = lastPlayedAdIndex + 1;
        while (true) {
            int[] states = this.adStates;
            if (i >= states.length || this.isLivePostRoll) {
                break;
            }
            int state = states[i];
            if (state == 0 || state == 1) {
                return i;
            }
            i++;
        }
        return i;
    }
}
