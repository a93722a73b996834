/*
 * Process-wide ad session state kept in static fields: a timestamp that starts at -1, and a state
 * flow taken from a lazily built provider.
 */
package app.startup3;

import app.gesture.AppLazyProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class AdSessionState {
    public static long lastTimestamp = -1L;
    public static final Lazy lazyHolder = LazyKt.lazy(new AppLazyProvider(10));
    /**
     * Reading the lazy here runs the provider during class initialisation, not on first use of
     * sharedBean.
     */
    public static final MutableStateFlow sharedBean = (MutableStateFlow) AdSessionState.lazyHolder.getValue();
}
