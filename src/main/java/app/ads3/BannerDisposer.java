/*
 * Cleanup for the banner's disposable effect: when it leaves composition, it hides the banner
 * through the global bridge, if one is set.
 */
package app.ads3;

import androidx.compose.runtime.DisposableEffectResult;

import bridge.AdBridge;
import bridge.AdBridgeInstance;

public final class BannerDisposer implements DisposableEffectResult {
    @Override
    public final void dispose() {
        try {
            AdBridge bridge = AdBridgeInstance.getBridge();
            if (bridge != null) {
                bridge.hideBanner();
            }
        } catch (Throwable e) {
            // Hiding the banner on dispose is best effort.
        }
    }
}
