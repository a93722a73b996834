/*
 * Field-less action exposed as a single shared INSTANCE.
 */
package app.ui.action;

public final class LoadData extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public static final LoadData INSTANCE = new LoadData();

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return "LoadData";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadData)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals holds for any two LoadData objects, so all of them must share
        // one hash.
        return 958745615;
    }
}
