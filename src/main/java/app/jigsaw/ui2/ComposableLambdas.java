package app.jigsaw.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Built once at class load and shared by every composition that uses them.
 */
public abstract class ComposableLambdas {
    // The numbers are the keys by which the Compose runtime identifies these lambdas.
    public static final ComposableLambdaImpl adLifecycleLambda = new ComposableLambdaImpl(1973914527, AdLifecycleObserver.INSTANCE, false);
    public static final ComposableLambdaImpl dividerLambda = new ComposableLambdaImpl(-530532030, DividerKt.INSTANCE, false);
}
