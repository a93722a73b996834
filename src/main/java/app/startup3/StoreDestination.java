/*
 * The "store" navigation route, a singleton with no arguments. It is equal to any StoreDestination
 * whatever its fields hold, and its hash is fixed.
 */
package app.startup3;

import java.util.List;

public final class StoreDestination extends ScreenRoute {
    public static final StoreDestination STORE;


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1583413587;
    }

    static {
        // The empty list means this route takes no navigation arguments.
        STORE = new StoreDestination(1, "store", kotlin.collections.EmptyList.INSTANCE);
    }

    public StoreDestination(int id, String route, List args) {
        super(id, route, args);
    }

    @Override
    public final String toString() {
        return "Store";
    }
}
