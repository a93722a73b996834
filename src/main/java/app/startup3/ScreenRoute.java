/*
 * Common base for the screen route singletons; it passes its int, string and list straight to
 * DetailHolder.
 */
package app.startup3;

import headers.DetailHolder;
import java.util.List;

public abstract class ScreenRoute extends DetailHolder {
    public ScreenRoute(int i, String str, List list) {
        super(i, str, list);
    }
}
