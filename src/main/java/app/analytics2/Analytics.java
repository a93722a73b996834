/*
 * Exposes one shared default AnalysisConfig, built lazily on first access by a ProviderSwitch
 * initializer.
 */
package app.analytics2;

import analytics.AnalysisConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.startup.ProviderSwitch;

public abstract class Analytics {

    public static final Lazy<AnalysisConfig> DEFAULT_CONFIG = (Lazy) LazyKt.lazy(new ProviderSwitch(25));
}
