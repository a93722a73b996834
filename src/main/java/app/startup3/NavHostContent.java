/*
 * Composable body that builds the app's navigation host around a given NavHostController. When
 * composition cannot be skipped, it takes the home route as the start destination and remembers
 * three NavLambdaSwitch callbacks. It also turns the ad registration channel, if one exists, into
 * a flow collected on the default dispatcher. All of these are then passed to AppNavHost. The
 * remembered callbacks persist across recompositions, but the flow wrapper is rebuilt each time
 * this body actually runs.
 */
package app.startup3;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.navhost.AppNavHostKt;
import navigation.AdRegistrationHolder;
import app.serializer.NavLambdaSwitch;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    public final NavHostController navController;

    public NavHostContent(NavHostController navHostController) {
        this.navController = navHostController;
    }

    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skip only when bits 0 and 1 of the flags equal 2, meaning nothing changed, and the
        // composer permits skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = HomeScreen.HOME_SCREEN.route;
            // Each remembered callback sits in its own replace group with a distinct key. That
            // keeps the slots separate, so the same NavLambdaSwitch instance is returned on each
            // recomposition.
            composer.startReplaceGroup(1912305148);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new NavLambdaSwitch(12);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1912307547);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new NavLambdaSwitch(13);
                composer.updateRememberedValue(remembered2);
            }
            Function1 function12 = (Function1) remembered2;
            composer.endReplaceGroup();
            AdRegistrationHolder adRegistrationHolder = DetailViewModel.INSTANCE;
            // ensureLoaded runs before value is read; if value is still null afterwards,
            // AppNavHost receives a null flow.
            adRegistrationHolder.ensureLoaded();
            Channel adFlowHelper = adRegistrationHolder.value;
            Flow dispatchedFlow;
            if (adFlowHelper != null) {
                // receiveAsFlow consumes channel elements, so each element goes to one collector
                // only. flowOn then moves that receiving onto the default dispatcher.
                Flow sourceFlow = FlowKt.receiveAsFlow(adFlowHelper);
                dispatchedFlow = FlowKt.flowOn(sourceFlow, Dispatchers.getDefault());
            } else {
                dispatchedFlow = null;
            }
            composer.startReplaceGroup(1912314308);
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new NavLambdaSwitch(14);
                composer.updateRememberedValue(remembered3);
            }
            Function1 function13 = (Function1) remembered3;
            composer.endReplaceGroup();
            // The trailing integer masks describe which arguments are supplied, so they must
            // change together with the argument list.
            AppNavHostKt.AppNavHost(null, null, this.navController, str, function1, function12, null, null, dispatchedFlow, function13, composer, 805527552, 195);
        }
        return Unit.INSTANCE;
    }
}
