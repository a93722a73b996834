/*
 * Holds one shared rewarded handler and one shared interstitial handler for the whole process.
 * Each is built on demand against the current activity's lifecycle, and only while that activity
 * is alive. If no live activity exists, nothing is built and the getter returns null or the
 * handler it already has. The current* accessors never build anything. resumeAdsEnabled is turned
 * on from outside through synchronizeConfig.
 */
package app.ads3;

import androidx.lifecycle.Lifecycle;

import com.renleria.framework.ActivityBase;

import app.gesture.AppLazyProvider;
import app.storage.MmkvStore;
import app.util.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdManager {
    public static final String PREF_LAST_ENTRY_AD_TIME = "last_entry_ad_time";
    public static RewardedAdHandler rewardedHandler;
    public static long lastPauseTime = -1L;
    public static InterstitialAdHandler interstitialHandler;
    public static final Lazy<MmkvStore> prefsLazy = (Lazy) LazyKt.lazy(new AppLazyProvider(11));
    public static boolean resumeAdsEnabled;

    /** The ad SDK is ready: the resume interstitial may run. */
    public static void synchronizeConfig(Object bridge) {
        // The bridge argument is not read, and this is the only place the flag is set.
        resumeAdsEnabled = true;
    }

    /**
     * This is null until getBannerHelper has built a handler.
     */
    public static InterstitialAdHandler currentInterstitial() {
        return interstitialHandler;
    }

    /**
     * This is null until getInterstitialHelper has built a handler.
     */
    public static RewardedAdHandler currentRewarded() {
        return rewardedHandler;
    }

    /**
     * Builds and caches the RewardedAdHandler, whatever the method name says.
     */
    public static RewardedAdHandler getInterstitialHelper() {
        if (rewardedHandler == null) {
            ActivityBase activity = ViewUtils.currentActivity;
            Lifecycle lifecycle = null;
            // A finishing or destroyed activity counts as no activity, so no observer is added to
            // a dying lifecycle. The field stays null, and the next call tries again.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activity = null;
            }
            if (activity != null) {
                lifecycle = activity.getLifecycle();
            }
            if (lifecycle != null) {
                RewardedAdHandler handler = new RewardedAdHandler();
                // The observer is added before the handler is stored in the shared field.
                lifecycle.addObserver(new AdLifecycleObserver(handler, 2));
                rewardedHandler = handler;
            }
        }
        return rewardedHandler;
    }

    public static InterstitialAdHandler getBannerHelper() {
        if (interstitialHandler == null) {
            ActivityBase activity = ViewUtils.currentActivity;
            Lifecycle lifecycle = null;
            // Same liveness check as the rewarded path.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activity = null;
            }
            if (activity != null) {
                lifecycle = activity.getLifecycle();
            }
            if (lifecycle != null) {
                InterstitialAdHandler handler = new InterstitialAdHandler();
                lifecycle.addObserver(new AdLifecycleObserver(handler, 1));
                interstitialHandler = handler;
            }
        }
        return interstitialHandler;
    }
}
