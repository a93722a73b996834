/*
 * Creates two composable lambdas once, when the class loads, and keeps them as shared constants:
 * DEFAULT_CONTENT wraps AdLifecycleObserver.INSTANCE and HEADER_CONTENT wraps
 * NoOpContent.INSTANCE.
 */
package app.library.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambdaImpl DEFAULT_CONTENT;
    public static final ComposableLambdaImpl HEADER_CONTENT;

    static {
        DEFAULT_CONTENT = new ComposableLambdaImpl(1706872308, AdLifecycleObserver.INSTANCE, false);
        HEADER_CONTENT = new ComposableLambdaImpl(1822265331, NoOpContent.INSTANCE, false);
    }
}
