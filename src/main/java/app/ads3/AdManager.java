package app.ads3;

import androidx.lifecycle.Lifecycle;

import com.renleria.framework.ActivityBase;

import app.gesture.AppLazyProvider;
import app.lazy.AdDisplayListener;
import app.lazy.LazyFactory;
import app.util.ViewUtils;

public abstract class AdManager {
    public static RewardedAdHandler interstitialHelper;
    public static long lastShownTime = -1L;
    public static InterstitialAdHandler bannerHelper;
    public static final AdDisplayListener prefsLazy = LazyFactory.lazy(new AppLazyProvider(11));
    public static boolean helpersReady;

    public static RewardedAdHandler getInterstitialHelper() {
        if (interstitialHelper == null) {
            ActivityBase activity = ViewUtils.currentActivity;
            Lifecycle lifecycle = null;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activity = null;
            }
            if (activity != null) {
                lifecycle = activity.getLifecycle();
            }
            if (lifecycle != null) {
                RewardedAdHandler handler = new RewardedAdHandler();
                lifecycle.addObserver(new AdLifecycleObserver(handler, 2));
                interstitialHelper = handler;
            }
        }
        return interstitialHelper;
    }

    public static InterstitialAdHandler getBannerHelper() {
        if (bannerHelper == null) {
            ActivityBase activity = ViewUtils.currentActivity;
            Lifecycle lifecycle = null;
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                activity = null;
            }
            if (activity != null) {
                lifecycle = activity.getLifecycle();
            }
            if (lifecycle != null) {
                InterstitialAdHandler handler = new InterstitialAdHandler();
                lifecycle.addObserver(new AdLifecycleObserver(handler, 1));
                bannerHelper = handler;
            }
        }
        return bannerHelper;
    }
}
