/*
 * Field-less action reached through its shared INSTANCE.
 */
package app.ui.action;

public final class ShineSound extends com.moloco.sdk.internal.publisher.iL1IlIiI_2 {
    public static final ShineSound INSTANCE = new ShineSound();

    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        return "ShineSound";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShineSound)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Any two ShineSound objects are equal, so every one of them returns this same constant
        // hash.
        return -1397358333;
    }
}
