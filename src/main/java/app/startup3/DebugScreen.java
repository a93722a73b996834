/*
 * Singleton route for the debug screen, built with the int 1, the string "debug" and an empty
 * list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DebugScreen extends ScreenRoute {
    public static final DebugScreen DEBUG_SCREEN = new DebugScreen(1, "debug", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, so the constant hashCode below stays consistent with it.
        if (!(obj instanceof DebugScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1569101509;
    }

    public String toString() {
        return "Debug";
    }

    public DebugScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
