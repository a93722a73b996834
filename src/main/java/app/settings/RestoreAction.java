/*
 * Singleton restore action extending AdUtils, where every instance counts as equal; toString gives
 * "Restore".
 */
package app.settings;

import app.support.ads.AdUtils;

public final class RestoreAction extends AdUtils {
    public static final RestoreAction INSTANCE = new RestoreAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RestoreAction) && true;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which treats any two RestoreAction objects as the same
        // value.
        return 2091445662;
    }

    @Override
    public final String toString() {
        return "Restore";
    }
}
