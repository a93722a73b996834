/*
 * Singleton route for the home screen, built with the int 1, the string "home" and an empty list;
 * NavHostContent reads its route as the start destination.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class HomeScreen extends ScreenRoute {
    public static final HomeScreen HOME_SCREEN = new HomeScreen(1, "home", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HomeScreen equals any other, matching the constant hashCode.
        if (!(obj instanceof HomeScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -364896723;
    }

    public String toString() {
        return "Home";
    }

    public HomeScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
