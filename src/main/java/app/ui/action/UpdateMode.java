/*
 * Immutable action carrying a single border-mode flag, with value equality on that flag.
 */
package app.ui.action;

import utils.Helpers;

public final class UpdateMode extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public final boolean isBorderMode;

    public UpdateMode(boolean isBorderMode) {
        this.isBorderMode = isBorderMode;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return Helpers.appendAndClose(new StringBuilder("UpdateMode(isBorderMode="), isBorderMode, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateMode)) return false;
        UpdateMode that = (UpdateMode) o;

        return (isBorderMode == that.isBorderMode);
    }

    @Override
    public final int hashCode() {
        // With one boolean field the hash has only two values, 1231 for true and 1237 for false,
        // so equal objects always hash alike.
        return Boolean.hashCode(isBorderMode);
    }
}
