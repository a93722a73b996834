package app.analytics2;

import app.lazy.AdDisplayListener;
import app.lazy.LazyFactory;
import app.startup.ProviderSwitch;

public abstract class Analytics {

    /**
     * Static final, so it is built once at class initialization and shared.
     */
    public static final AdDisplayListener DEFAULT_CONFIG = LazyFactory.lazy(new ProviderSwitch(25));
}
