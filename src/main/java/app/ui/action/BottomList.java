/*
 * Action carrying a save flag, printed and hashed as if its update flag were always true.
 */
package app.ui.action;

import utils.Helpers;

public final class BottomList extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public final boolean save;

    public BottomList(boolean save) {
        this.save = save;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return Helpers.appendAndClose(new StringBuilder("BottomList(update=true, save="), save, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BottomList)) return false;
        BottomList that = (BottomList) o;

        return (save == that.save);
    }

    @Override
    public final int hashCode() {
        // Same formula as LayoutList with update fixed to true: 1231 * 31 = 38161, plus 1231 or
        // 1237 for save.
        return Boolean.hashCode(save) + (Boolean.hashCode(true) * 31);
    }
}
