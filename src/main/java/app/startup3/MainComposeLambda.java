package app.startup3;

import androidx.compose.runtime.Composer;

import renteVan.HomeScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The bodies of the route screens other than play and collection detail, chosen by routeIndex in
 * the order the routes are declared: 0 home, 1 select, 2 complete, 3 setting, 4 shop, 5 subs,
 * 6 debug, 7 store, 8 browser. Only the home is in the build yet; each screen joins its body here.
 */
public final class MainComposeLambda implements Function2 {
    public static final MainComposeLambda NAV_HOST_BODY = new MainComposeLambda(0);
    public static final MainComposeLambda BODY_2 = new MainComposeLambda(1);
    public static final MainComposeLambda SCAFFOLD_BODY = new MainComposeLambda(2);
    public static final MainComposeLambda BODY_6 = new MainComposeLambda(3);
    public static final MainComposeLambda BODY_7 = new MainComposeLambda(4);
    public static final MainComposeLambda BODY_8 = new MainComposeLambda(5);
    public static final MainComposeLambda BODY_9 = new MainComposeLambda(6);
    public static final MainComposeLambda BODY_10 = new MainComposeLambda(7);
    public static final MainComposeLambda BODY_11 = new MainComposeLambda(8);
    public final int routeIndex;

    public MainComposeLambda(int i) {
        this.routeIndex = i;
    }

    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.routeIndex == 0) {
            HomeScaffoldKt.HomeScaffold();
        }
        return Unit.INSTANCE;
    }
}
