/*
 * Dispose step that clears the listener on both ad handlers from AdManager when the effect leaves
 * composition.
 */
package app.jigsaw.ui3;

import androidx.compose.runtime.DisposableEffectResult;

import app.ads3.AdManager;
import app.ads3.InterstitialAdHandler;
import app.ads3.RewardedAdHandler;

public final class ListenerClearEffect implements DisposableEffectResult {
    @Override
    public final void dispose() {
        final InterstitialAdHandler interstitialHandler = AdManager.getBannerHelper();
        // Either getter may return null; each handler is checked and cleared on its own, so a
        // missing one does not skip the other.
        if (interstitialHandler != null) {
            interstitialHandler.listener = null;
        }

        final RewardedAdHandler rewardedHandler = AdManager.getInterstitialHelper();
        if (rewardedHandler != null) {
            rewardedHandler.listener = null;
        }
    }
}
