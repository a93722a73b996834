/*
 * The "browser" navigation route, a singleton that takes title and url arguments. Equality depends
 * only on the class, so any two instances are equal. The hash is a fixed number and toString gives
 * "Browser".
 */
package app.startup3;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import app.serializer.NavLambdaSwitch;

import java.util.List;

public final class BrowserDestination extends ScreenRoute {
    public static final BrowserDestination BROWSER;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1017719014;
    }

    @Override
    public final String toString() {
        return "Browser";
    }

    static {
        // The arguments are listed title first, then url.
        NamedNavArgument[] args = new NamedNavArgument[2];
        args[0] = NamedNavArgumentKt.navArgument("title", new NavLambdaSwitch(10));
        args[1] = NamedNavArgumentKt.navArgument("url", new NavLambdaSwitch(11));
        BROWSER = new BrowserDestination(1, "browser", kotlin.collections.CollectionsKt.listOf(args));
    }

    public BrowserDestination(int id, String route, List args) {
        super(id, route, args);
    }
}
