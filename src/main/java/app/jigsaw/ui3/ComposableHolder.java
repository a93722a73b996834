/*
 * Holds one shared ComposableLambdaImpl, key -336984623, that wraps RewardAdListener.instance.
 */
package app.jigsaw.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-336984623, RewardAdListener.instance,
            false);
}
