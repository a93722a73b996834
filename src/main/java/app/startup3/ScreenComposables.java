/*
 * Holds one composable lambda, created at class load, that wraps ComposeContentLambda.MAIN_CONTENT
 * under a fixed key.
 */
package app.startup3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposables {
    public static final ComposableLambdaImpl SETTINGS_LAMBDA = new ComposableLambdaImpl(-1696619943, ComposeContentLambda.MAIN_CONTENT, false);
}
