/*
 * Stateless action with no fields, used through its shared INSTANCE.
 */
package app.ui.action;

public final class ClearLayout2 extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public static final ClearLayout2 INSTANCE = new ClearLayout2();

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return "ClearLayout";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClearLayout2)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Equals accepts any ClearLayout2, so one fixed hash for all instances keeps hashCode
        // consistent with equals.
        return 2019514648;
    }
}
