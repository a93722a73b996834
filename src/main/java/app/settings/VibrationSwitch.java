/*
 * Value event carrying the vibration switch's new state. Two instances are equal and hash alike
 * exactly when their selected flags match, whatever their identity.
 */
package app.settings;

import app.support.ads.AdUtils;
import utils.Helpers;

public final class VibrationSwitch extends AdUtils {
    public final boolean selected;

    public VibrationSwitch(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrationSwitch)) {
            return false;
        }
        return this.selected == ((VibrationSwitch) obj).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // The text comes from Helpers.appendBooleanAndString, given the
        // "VibrationSwitch(selected=" prefix, the flag and ")".
        return Helpers.appendBooleanAndString(new StringBuilder("VibrationSwitch(selected="), this.selected, ")");
    }
}
