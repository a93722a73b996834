/*
 * Singleton route for the completion screen, built with the int 1, the string "completeScreen" and
 * an empty list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CompleteScreen extends ScreenRoute {
    public static final CompleteScreen COMPLETE_SCREEN = new CompleteScreen(1, "completeScreen", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CompleteScreen equals any other, matching the constant hashCode below.
        if (!(obj instanceof CompleteScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1826816903;
    }

    public String toString() {
        return "Complete";
    }

    public CompleteScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
