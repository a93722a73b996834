/*
 * Immutable action holding update and save flags, with value equality over both.
 */
package app.ui.action;

import utils.Helpers;

public final class LayoutList extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public final boolean save;
    public final boolean update;

    public LayoutList(boolean update, boolean save) {
        this.update = update;
        this.save = save;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        // The printed form lists update before save, in the same order as the constructor's
        // parameters.
        return Helpers.appendAndClose(new StringBuilder("LayoutList(update=").append(update)
                .append(", save="), save, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayoutList)) return false;
        LayoutList that = (LayoutList) o;
        if ((update != that.update)) return false;

        return (save == that.save);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false: update=true with save=false
        // gives 1231 * 31 + 1237 = 39398, and the four flag combinations give four distinct
        // values.
        return Boolean.hashCode(save) + (Boolean.hashCode(update) * 31);
    }
}
