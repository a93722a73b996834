package app.startup3;

import app.flow.AdStateFlow;
import app.gesture.AppLazyProvider;
import app.lazy.AdDisplayListener;
import app.lazy.LazyFactory;

public abstract class AdSessionState {
    /**
     * Starts at -1 before any value is stored.
     */
    public static long lastTimestamp = -1L;
    public static final AdDisplayListener lazyHolder = LazyFactory.lazy(new AppLazyProvider(10));
    /**
     * Reading this forces the lazy value while the class initializes.
     */
    public static final AdStateFlow sharedBean = (AdStateFlow) AdSessionState.lazyHolder.getValue();
}
