/*
 * Exercises the ad and revenue flow in Robolectric against a test server that is started once per
 * class. It covers interstitial gating, rewarded callbacks, the resume interstitial, banner
 * revenue rules, and the analytics fan-out and holds. Each test starts MainActivity and idles the
 * main looper so that the ad bridge exists. Before each test, reset clears the logs, the newbie
 * and wait-time remote settings, and the last banner and reward times, and empties the fill of the
 * interstitial and rewarded ads. Results are read from the log lines under the FirebaseAnalytics
 * and FacebookAppEvents tags and from the helpers' shown flags.
 */
package app.ads3

import ads.MaxAdProvider
import ads.RewardedAdListener
import analytics.AnalysisBehavior
import analytics.AnalyticsSdk
import analytics.getListener
import app.analytics2.AdRevenueStats
import app.analytics2.Analytics
import app.gesture.AppLazyProvider
import app.revenue.RevenueManager
import app.util.ViewUtils
import bridge.AdBridgeInstance
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.appevents.iLlll1lIIL
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import remoteconfig.RemoteConfig
import android.os.Bundle
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    /**
     * One fake ad worth 0.1 from TestNet, used as the fill of both ad kinds and as the ad passed
     * to the rewarded callbacks.
     */
    private val ad = object : MaxAd {
        override val adUnitId = "unit"
        override val networkName = "TestNet"
        override val revenue = 0.1
    }
    /**
     * Once the activity has started, the bridge is expected to be the MAX provider.
     */
    private val provider get() = AdBridgeInstance.getBridge() as MaxAdProvider
    /**
     * The messages logged under a tag, so that events can be matched by name and parameters.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Before
    fun reset() {
        ShadowLog.clear()
        RemoteConfig.interstitialAdNewbieLevel = 0
        RemoteConfig.interstitialAdNewbieTime = 0
        // Puts the interstitial wait back to 45 seconds, the base that the gating checks below run
        // against.
        RemoteConfig.interstitialAdWaitTime = 45
        AdCounter.lastBannerTime = 0L
        AdCounter.lastRewardTime = 0L
        (provider.createInterstitial()?.adListener as? MaxInterstitialAd)?.fill = null
        (provider.rewardWrapper?.adListener as? MaxRewardedAd)?.fill = null
    }

    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    /**
     * Starts MainActivity and drains the queued main-thread work so that the ad helpers exist
     * before they are used.
     */
    private fun start() = activities.start(MainActivity::class.java).also { ShadowLooper.idleMainLooper() }

    @Test
    fun interstitialShowsOnlyWhenCapCooldownAndRewardRuleAllowAndFilled() {
        start()
        val handler = AdManager.getBannerHelper()!!
        // No fill has been set yet, so nothing may show.
        handler.showAd("no_fill")
        assertFalse(handler.shown)
        (provider.createInterstitial()!!.adListener as MaxInterstitialAd).fill = ad
        // A newbie rule of level 100 and 3600 seconds holds the ad back, even though a fill is now
        // present.
        RemoteConfig.interstitialAdNewbieLevel = 100
        RemoteConfig.interstitialAdNewbieTime = 3600
        handler.showAd("new_user")
        assertFalse(handler.shown)
        RemoteConfig.interstitialAdNewbieTime = 0
        // A reward 30 seconds ago is still too recent; one 91 seconds ago no longer blocks.
        AdCounter.lastRewardTime = System.currentTimeMillis() - 30_000L
        handler.showAd("after_reward")
        assertFalse(handler.shown)
        AdCounter.lastRewardTime = System.currentTimeMillis() - 91_000L
        handler.showAd("level_end")
        assertTrue(handler.shown)
        // A display is reported as interstitial_ad_display, with the scene name among its
        // parameters.
        assertTrue(logs("FirebaseAnalytics").any { it.startsWith("interstitial_ad_display ") && "level_end" in it })
        // Clearing shown means the next refusal must come from the cooldown that the last display
        // started, not from a stale flag.
        handler.shown = false
        handler.showAd("cooldown")
        assertFalse(handler.shown)
    }

    @Test
    fun rewardedWithoutFillSaysSoAndLoadsAndAFilledOneCallsBackOnceEach() {
        val activity = start().get()
        val handler = AdManager.getInterstitialHelper()!!
        // Without a fill, the helper toasts ad_not_loaded, and the provider's interstitial state
        // ends up initialized.
        handler.showAd("hint")
        assertEquals(activity.getString(app.resources.R.string.ad_not_loaded), ShadowToast.getTextOfLatestToast())
        assertTrue(provider.interstitialState.initialized)
        val calls = mutableListOf<String>()
        // The listener records the three callbacks in order; the test drives the reward and hide
        // callbacks itself through RewardedAdListener.
        handler.listener = object : iLlll1lIIL() {
            override fun iL1IlIiI() { calls += "displayed" }
            override fun MelneTro1l1ll() { calls += "rewarded" }
            override fun IiIIL11IIlL1l() { calls += "closed" }
        }
        MaxRewardedAd.getInstance("", activity).fill = ad
        handler.showAd("hint")
        RewardedAdListener.onUserRewarded(ad, object : MaxReward { override val label = "coins"; override val amount = 1 })
        RewardedAdListener.onAdHidden(ad)
        assertEquals(listOf("displayed", "rewarded", "closed"), calls)
        // A reward stamps lastRewardTime, which the interstitial gating in the first test reads.
        assertTrue(AdCounter.lastRewardTime > 0)
    }

    @Test
    fun comingBackAfterTheResumeIntervalAsksForTheResumeInterstitial() {
        // The resume trigger is on with no wait, so any return to the foreground qualifies.
        RemoteConfig.interstitialAdResumeTrigger = true
        RemoteConfig.interstitialAdResumeWaitTime = 0
        val controller = start()
        // Two seconds of looper time are given before checking that resume ads have been switched
        // on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(AdManager.resumeAdsEnabled)
        (provider.createInterstitial()!!.adListener as MaxInterstitialAd).fill = ad
        controller.pause()
        // A short sleep so that the pause lasts longer than the zero wait.
        Thread.sleep(5)
        controller.resume()
        // The resume interstitial is recorded under scene resume_paint and is shown.
        assertEquals("resume_paint", AdManager.currentInterstitial()!!.scene)
        assertTrue(AdManager.currentInterstitial()!!.shown)
    }

    @Test
    fun bannerRevenueIsSummedOverTenImpressionsAndAMetRuleReportsAndResets() {
        start()
        // Registers a banner_rev rule with a single condition that holds 0.3.
        RevenueManager.registerConfig(RevenueManager.rules, RevenueConfig("banner_rev", 0, 1, listOf(RevenueCondition(1, 0.3, 1, 0))))
        val bundle = Bundle().apply { putDouble("revenue", 0.1); putString("net_name", "TestNet") }
        // Nine banner impressions of 0.1 report nothing yet.
        repeat(9) { AdRevenueStats.reportAdRevenue(bundle, "BANNER") }
        assertTrue(logs("FirebaseAnalytics").none { it.startsWith("banner_rev ") })
        AdRevenueStats.reportAdRevenue(bundle, "BANNER")
        // The tenth impression sends exactly one banner_rev event, with value=0.5 and
        // ad_source=TestNet.
        assertTrue(logs("FirebaseAnalytics").single { it.startsWith("banner_rev ") }.let { "value=0.5" in it && "ad_source=TestNet" in it })
        // Once the rule is met, its stored sum under banner_rev_1 is reset to 0.
        assertEquals(0.0, AdCounter.getPrefs().mmkv.decodeDouble("banner_rev_1"), 0.0)
        // Interstitial revenue of 0.2 is then added to the same banner_rev_1 sum.
        RevenueManager.reportRevenue(null, "TestNet", "INTER", 0.2)
        assertEquals(0.2, AdCounter.getPrefs().mmkv.decodeDouble("banner_rev_1"), 1e-9)
    }

    @Test
    fun eventsFanOutByPlatformBitAndDedupByBehavior() {
        val activity = start().get()
        // AppLazyProvider(3) yields the analytics SDK; a second call later stands in for a
        // restart.
        val sdk = AppLazyProvider(3)() as AnalyticsSdk
        sdk.init(activity.application, Analytics.DEFAULT_CONFIG.value)
        // Platform value 0 sends the event to both Firebase and Facebook.
        sdk.analysis(0, "to_all", null, AnalysisBehavior.EveryTime, false)
        assertEquals(1, logs("FirebaseAnalytics").count { it.startsWith("to_all") })
        assertEquals(1, logs("FacebookAppEvents").count { it.startsWith("to_all") })
        // Platform value 16 sends the event to Facebook only.
        sdk.analysis(16, "fb_only", null, AnalysisBehavior.EveryTime, false)
        assertTrue(logs("FirebaseAnalytics").none { it.startsWith("fb_only") })
        assertEquals(1, logs("FacebookAppEvents").count { it.startsWith("fb_only") })
        // Events with ActivityLifecycle or AppLifecycle behaviour reach Firebase once, however
        // often they are asked for.
        repeat(2) { sdk.analysis(4, "page_once", null, AnalysisBehavior.ActivityLifecycle, false) }
        repeat(2) { sdk.analysis(4, "app_once", null, AnalysisBehavior.AppLifecycle, false) }
        assertEquals(1, logs("FirebaseAnalytics").count { it.startsWith("page_once") })
        val restarted = AppLazyProvider(3)() as AnalyticsSdk
        restarted.init(activity.application, Analytics.DEFAULT_CONFIG.value)
        restarted.analysis(4, "app_once", null, AnalysisBehavior.AppLifecycle, false)
        restarted.analysis(4, "page_once", null, AnalysisBehavior.ActivityLifecycle, false)
        // After the restart, the app-scoped event is still deduplicated (count 1), while the
        // activity-scoped one is sent again (count 2).
        assertEquals(1, logs("FirebaseAnalytics").count { it.startsWith("app_once") })
        assertEquals(2, logs("FirebaseAnalytics").count { it.startsWith("page_once") })
    }

    @Test
    fun facebookRevenueIsHeldUntilOneCentThenSentWholeAndTheRemainderKept() {
        start()
        val sdk = getListener()!!
        // Two banner impressions of 0.004 stay below one cent, so Facebook gets nothing yet.
        repeat(2) { sdk.revenue(16, null, "TestNet", "unit", 0.004, "BANNER", AnalysisBehavior.EveryTime, false) }
        assertTrue(logs("FacebookAppEvents").none { it.startsWith("AdImpression") })
        // The third impression reaches one cent, and one AdImpression event starting with
        // value=0.01 is sent.
        sdk.revenue(16, null, "TestNet", "unit", 0.004, "BANNER", AnalysisBehavior.EveryTime, false)
        assertEquals(1, logs("FacebookAppEvents").count { it.startsWith("AdImpression value=0.01") })
        // Revenue with a rule name goes out as fb_mobile_purchase under the same hold: 0.006 alone
        // is held, and a second 0.006 sends it.
        sdk.revenue(16, "rule", "TestNet", "unit", 0.006, "INTER", AnalysisBehavior.EveryTime, false)
        assertTrue(logs("FacebookAppEvents").none { it.startsWith("fb_mobile_purchase") })
        sdk.revenue(16, "rule", "TestNet", "unit", 0.006, "INTER", AnalysisBehavior.EveryTime, false)
        assertEquals(1, logs("FacebookAppEvents").count { it.startsWith("fb_mobile_purchase") })
    }
}
