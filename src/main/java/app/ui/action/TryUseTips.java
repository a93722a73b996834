/*
 * Immutable action pairing a place count with a debug flag; equality and hashing both cover the
 * two fields.
 */
package app.ui.action;

import utils.Helpers;

public final class TryUseTips extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public final int placeCount;
    public final boolean debugMode;

    public TryUseTips(int placeCount, boolean debugMode) {
        this.placeCount = placeCount;
        this.debugMode = debugMode;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return Helpers.appendAndClose(new StringBuilder("TryUseTips(placeCount=").append(placeCount)
                .append(", debugMode="), debugMode, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TryUseTips)) return false;
        TryUseTips that = (TryUseTips) o;
        // A placeCount mismatch returns early, so the flag is compared only when the counts agree.
        if ((placeCount != that.placeCount)) return false;

        return (debugMode == that.debugMode);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so placeCount 3 with debugMode false gives 3 *
        // 31 + 1237 = 1330; large counts simply wrap in int arithmetic.
        return Boolean.hashCode(debugMode) + (Integer.hashCode(placeCount) * 31);
    }
}
