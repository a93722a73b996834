/*
 * Singleton route for the play screen, built with the int 1, the string "playScreen" and an empty
 * list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PlayScreen extends ScreenRoute {
    public static final PlayScreen PLAY_SCREEN = new PlayScreen(1, "playScreen", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality: every PlayScreen is equal to every other, consistent with the
        // constant hash.
        if (!(obj instanceof PlayScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -364661630;
    }

    public String toString() {
        return "Play";
    }

    public PlayScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
