/*
 * Defines one static composition local, LocalDefaultSize, whose default comes from a
 * ProviderSwitch built with the argument 12.
 */
package compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.startup.ProviderSwitch;

public abstract class CompositionLocals {
    public static final StaticProvidableCompositionLocal LocalDefaultSize;

    static {
        LocalDefaultSize = new StaticProvidableCompositionLocal<>(new ProviderSwitch(12));
    }
}
