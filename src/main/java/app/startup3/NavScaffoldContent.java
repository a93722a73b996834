/*
 * Composable body that wraps the navigation content in a Material 3 Scaffold with transparent
 * colours. The body lambda is remembered under a fixed key and captures the nav controller.
 */
package app.startup3;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavScaffoldContent implements Function2 {
    public final NavHostController navController;

    public NavScaffoldContent(NavHostController navHostController) {
        this.navController = navHostController;
    }

    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skips recomposition when the low flag bits equal 2 and the composer allows it.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same transparent colour is passed for both colour slots, so the scaffold draws
            // no background of its own.
            long color = Color.Transparent;
            // rememberComposableLambda keeps one ScaffoldBodyLambda per composition position,
            // built with mode 1 and this controller.
            ScaffoldKt.Scaffold(null, null, null, null, null, 0, color, color, null, ComposableLambdaKt.rememberComposableLambda(-426766876, new ScaffoldBodyLambda(this.navController, 1), composer), composer, 819462144, 319);
        }
        return Unit.INSTANCE;
    }
}
