/*
 * Holds one shared composable lambda wrapping SettingsContentLambda's instance, built at class
 * load.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposables {
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(444828323, SettingsContentLambda.INSTANCE, false);
}
