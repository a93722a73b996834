/*
 * Builds every shared composable lambda exactly once, in the static initializer, so all callers
 * reuse the same instances instead of allocating new ones during composition. Each one pairs a
 * fixed integer key with a stateless body singleton from MainComposeLambda or
 * ComposeContentLambda. The key identifies the lambda's group to the Compose runtime, so changing
 * it alters how Compose matches that content across recompositions. Nothing here is mutable after
 * class load.
 */
package app.startup3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl LAMBDA_10;
    public static final ComposableLambdaImpl LAMBDA_11;
    public static final ComposableLambdaImpl LAMBDA_2;
    public static final ComposableLambdaImpl LAMBDA_3;
    public static final ComposableLambdaImpl LAMBDA_5;
    public static final ComposableLambdaImpl LAMBDA_6;
    public static final ComposableLambdaImpl LAMBDA_7;
    public static final ComposableLambdaImpl LAMBDA_8;
    public static final ComposableLambdaImpl LAMBDA_9;
    public static final ComposableLambdaImpl NAV_HOST_LAMBDA;
    public static final ComposableLambdaImpl SCAFFOLD_LAMBDA;

    static {
        MainComposeLambda navHostBody = MainComposeLambda.NAV_HOST_BODY;
        NAV_HOST_LAMBDA = new ComposableLambdaImpl(1362083093, navHostBody, false);
        MainComposeLambda body2 = MainComposeLambda.BODY_2;
        LAMBDA_2 = new ComposableLambdaImpl(1216246039, body2, false);
        // The play and settings slots wrap ComposeContentLambda bodies; SETTINGS_CONTENT takes
        // that class's default branch, which renders BannerItem.
        ComposeContentLambda playContent = ComposeContentLambda.PLAY_CONTENT;
        LAMBDA_3 = new ComposableLambdaImpl(-1161313853, playContent, false);
        MainComposeLambda scaffoldBody = MainComposeLambda.SCAFFOLD_BODY;
        SCAFFOLD_LAMBDA = new ComposableLambdaImpl(1053048462, scaffoldBody, false);
        ComposeContentLambda settingsContent = ComposeContentLambda.SETTINGS_CONTENT;
        LAMBDA_5 = new ComposableLambdaImpl(921126199, settingsContent, false);
        MainComposeLambda body6 = MainComposeLambda.BODY_6;
        LAMBDA_6 = new ComposableLambdaImpl(-531463412, body6, false);
        MainComposeLambda body7 = MainComposeLambda.BODY_7;
        LAMBDA_7 = new ComposableLambdaImpl(-474155633, body7, false);
        MainComposeLambda body8 = MainComposeLambda.BODY_8;
        LAMBDA_8 = new ComposableLambdaImpl(-2001359728, body8, false);
        MainComposeLambda body9 = MainComposeLambda.BODY_9;
        LAMBDA_9 = new ComposableLambdaImpl(766403473, body9, false);
        MainComposeLambda body10 = MainComposeLambda.BODY_10;
        LAMBDA_10 = new ComposableLambdaImpl(-760800622, body10, false);
        MainComposeLambda body11 = MainComposeLambda.BODY_11;
        LAMBDA_11 = new ComposableLambdaImpl(2006962579, body11, false);
    }
}
