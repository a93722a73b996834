/*
 * Singleton route for the select screen, built with the int 1, the string "selectScreen" and an
 * empty list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SelectScreen extends ScreenRoute {
    public static final SelectScreen SELECT_SCREEN = new SelectScreen(1, "selectScreen", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any SelectScreen equals any other, matching the constant hashCode below.
        if (!(obj instanceof SelectScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1827226314;
    }

    public String toString() {
        return "Select";
    }

    public SelectScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
