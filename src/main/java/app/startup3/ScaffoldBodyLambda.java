package app.startup3;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Scaffold content over the navController, chosen by kind: 1 hosts the route graph. The padding
 * is not applied, so the routes draw behind the system bars.
 */
public final class ScaffoldBodyLambda implements Function3 {
    public final NavHostController navController;
    public final int kind;

    public ScaffoldBodyLambda(NavHostController navHostController, int i) {
        this.navController = navHostController;
        this.kind = i;
    }

    public final Object invoke(Object padding, Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Bit 4 set with bit 0 clear means nothing changed; skip only if the composer allows it.
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 1) {
            new NavHostContent(this.navController).invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
