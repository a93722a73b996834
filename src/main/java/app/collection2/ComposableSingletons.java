/*
 * Holds one shared ComposableLambdaImpl, key -1105804683, that runs
 * ComposeContentFunction.instance.
 */
package app.collection2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-1105804683, ComposeContentFunction.instance,
            false);
}
