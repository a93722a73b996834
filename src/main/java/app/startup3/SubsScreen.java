/*
 * Singleton route for the subscription screen, built with the int 1, the string "subs" and an
 * empty list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SubsScreen extends ScreenRoute {
    public static final SubsScreen SUBS_SCREEN = new SubsScreen(1, "subs", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every SubsScreen compares equal to every other, consistent with the constant hash.
        if (!(obj instanceof SubsScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -364563583;
    }

    public String toString() {
        return "Subs";
    }

    public SubsScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
