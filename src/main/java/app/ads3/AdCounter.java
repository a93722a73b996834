/*
 * Keeps running ad counters in static fields, where -1 means "not yet read", and loads each from
 * the MmkvStore on first use under a fixed key, defaulting to 0. Setters write the cache and the
 * store together, so the two stay equal. The two "shown" methods add one, persist it, then log a
 * lifecycle event at chosen counts when a config flag allows it, and finally report a stat event.
 */
package app.ads3;

import analytics.AnalysisBehavior;
import analytics.AnalyticsKt;
import app.gesture.AppLazyProvider;
import app.storage.MmkvStore;
import config.SerializerFactory;
import event.StatAnalytics;
import event.StatEvent;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdCounter {
    /**
     * The store is built on the first getPrefs call and the same instance is reused after that.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(new AppLazyProvider(12));
    /**
     * The reward and interstitial getters reload only when the cache is exactly -1; the banner
     * getters reload on any negative value.
     */
    public static int rewardAdsCount = -1;
    public static int interstitialAdCount = -1;
    public static long lastBannerTime = -1L;
    public static long lastRewardTime = -1L;
    public static double lastRatio = -1.0;
    public static int bannerDisplayCountCache = -1;
    public static int bannerDisplaySuccessCount = -1;
    public static int bannerDisplayFailCount = -1;
    public static int bannerLoadFailCount = -1;

    public static int getInterstitialAdCount() {
        if (interstitialAdCount == -1) {
            interstitialAdCount = getPrefs().getInt("interstitial_ad_count", 0);
        }

        return interstitialAdCount;
    }
    public static int getBannerDisplaySuccessCount() {
        // If a negative count is cached, each get reads the store again rather than trusting the
        // cache.
        if (bannerDisplaySuccessCount < 0) {
            bannerDisplaySuccessCount = getPrefs().getInt("banner_display_success_accumulate_num", 0);
        }
        return bannerDisplaySuccessCount;
    }

    public static void setBannerDisplaySuccessCount(int count) {
        bannerDisplaySuccessCount = count;
        getPrefs().putInt("banner_display_success_accumulate_num", count);
    }

    public static int getRewardAdsCount() {
        if (rewardAdsCount == -1) {
            rewardAdsCount = getPrefs().getInt("reward_ads_count", 0);
        }
        return rewardAdsCount;
    }

    public static int getBannerLoadFailCount() {
        if (bannerLoadFailCount < 0) {
            bannerLoadFailCount = getPrefs().getInt("banner_load_fail_accumulate_num", 0);
        }
        return bannerLoadFailCount;
    }

    public static int getBannerDisplayFailCount() {
        if (bannerDisplayFailCount < 0) {
            bannerDisplayFailCount = getPrefs().getInt("banner_display_fail_accumulate_num", 0);
        }
        return bannerDisplayFailCount;
    }

    public static int getBannerTotalFailCount() {
        // Each part loads from the store on first use, so the sum is right even before any setter
        // runs.
        return getBannerDisplayFailCount() + getBannerLoadFailCount();
    }

    public static void setBannerLoadFailCount(int count) {
        bannerLoadFailCount = count;
        getPrefs().putInt("banner_load_fail_accumulate_num", count);
    }

    public static void onRewardAdShown() {
        // The getter first loads the persisted value, so the count carries on from it: stored 2
        // becomes 3 and 3 is written back.
        rewardAdsCount = getRewardAdsCount() + 1;
        getPrefs().putInt("reward_ads_count", rewardAdsCount);

        int count = getRewardAdsCount();
        // The day-1 flag fires the event on the 1st, 3rd and 5th reward. The day-2 flag adds the
        // 4th and 6th. The flags are checked separately, so both may apply in one call.
        if (SerializerFactory.INSTANCE.getDay1Enabled()) {
            switch (count) {
                case 1:
                case 3:
                case 5:
                    AnalyticsKt.logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle);
                    break;
            }
        }
        if (SerializerFactory.INSTANCE.getDay2CumulativeEnabled()) {
            switch (count) {
                case 4:
                case 6:
                    AnalyticsKt.logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle);
                    break;
            }
        }
        // This stat is reported on every call, whatever the flags say.
        StatAnalytics.INSTANCE.report(StatEvent.RewardAds);
    }

    public static void setBannerDisplayFailCount(int count) {
        bannerDisplayFailCount = count;
        getPrefs().putInt("banner_display_fail_accumulate_num", count);
    }
    public static void onInterstitialShown() {
        interstitialAdCount = getInterstitialAdCount() + 1;
        getPrefs().putInt("interstitial_ad_count", interstitialAdCount);

        int count = getInterstitialAdCount();
        // With the day-1 flag on, the event fires on the 1st, 2nd, 3rd and 5th interstitial. Other
        // counts log nothing.
        if (SerializerFactory.INSTANCE.getDay1Enabled()) {
            switch (count) {
                case 1:
                case 2:
                case 3:
                case 5:
                    AnalyticsKt.logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle);
                    break;
            }
        }
        StatAnalytics.INSTANCE.report(StatEvent.InterAds);
    }

    /**
     * The cast is unchecked, since the lazy value is held as a raw Lazy.
     */
    public static MmkvStore getPrefs() {
        Lazy lazyPrefs = prefsLazy;
        return (MmkvStore) lazyPrefs.getValue();
    }

}
