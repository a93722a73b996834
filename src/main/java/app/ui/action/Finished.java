/*
 * Stateless action with no fields, normally reached through INSTANCE.
 */
package app.ui.action;

public final class Finished extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public static final Finished INSTANCE = new Finished();

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return "Finished";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Finished)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Every Finished equals every other, so a single constant meets the equals and hashCode
        // contract even for extra instances.
        return -1560033583;
    }
}
