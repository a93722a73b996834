/*
 * Value event carrying the sound switch's new state. Equality and hash depend only on selected, so
 * two events with the same state can be swapped for each other.
 */
package app.settings;

import app.support.ads.AdUtils;
import utils.Helpers;

public final class SoundSwitch extends AdUtils {
    public final boolean selected;

    public SoundSwitch(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundSwitch)) {
            return false;
        }
        return this.selected == ((SoundSwitch) obj).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // Passes the class-name prefix, the flag and a closing parenthesis to
        // Helpers.appendBooleanAndString to build the text.
        return Helpers.appendBooleanAndString(new StringBuilder("SoundSwitch(selected="), this.selected, ")");
    }
}
