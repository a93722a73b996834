/*
 * Checks coin grants from rewarded ads on the picture result screen. The test composes
 * PictureResultBanner in the main activity and sets the fill of the rewarded ad instance to
 * control whether an ad is available. It fires the ad callbacks by hand through
 * RewardedAdListener. Coins are read from CoinCounter, and the coin flight is read from the
 * activity's ListHeaderState, which the grant and the banner share.
 */
package app.promo

import ads.RewardedAdListener
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.coins.CoinCounter
import app.coins.scene.AnalyticsEvent
import app.coins.scene.CoinsState
import app.coins.scene.ListHeaderState
import app.dialog.action.RewardAdsEvent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.renleria.puzzle.main.MainActivity
import dialogdata.EventPayload
import dialogdata.RewardKind
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    /**
     * Serves as the loaded ad, both for the fill and for the listener calls.
     */
    private val ad = object : MaxAd {
        override val adUnitId = "unit"
        override val networkName = "TestNet"
        override val revenue = 0.1
    }

    @Test
    fun aFinishedRewardedAdGrantsOnceAndNoFillGrantsNothing() {
        testing.Server.start()
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[PictureResultViewModel::class.java]
        val coinFly = ViewModelProvider(activity)[ListHeaderState::class.java]
        activity.setContent { PictureResultBanner(viewModel.uiState.value, viewModel) }
        ShadowLooper.idleMainLooper()
        // With no fill, the next request finds no ad.
        MaxRewardedAd.getInstance("", activity).fill = null
        val start = CoinCounter.coins

        viewModel.handleIntent(RewardAdsEvent(EventPayload("lib", RewardKind.LibReward, 0, 30)))
        ShadowLooper.idleMainLooper()
        // That request shows the not-loaded toast and changes neither the balance nor the flight.
        assertEquals(activity.getString(app.resources.R.string.ad_not_loaded), ShadowToast.getTextOfLatestToast())
        assertEquals(start, CoinCounter.coins)
        assertEquals(null, coinFly.itemFlow.value)

        MaxRewardedAd.getInstance("", activity).fill = ad
        viewModel.handleIntent(RewardAdsEvent(EventPayload("c01", RewardKind.CollectionReward, 0, 30)))
        ShadowLooper.idleMainLooper()
        // The reward arrives, then the ad is hidden twice. The second hide must not grant again,
        // so the balance rises by 30 only once.
        RewardedAdListener.onUserRewarded(ad, object : MaxReward { override val label = "coins"; override val amount = 30 })
        RewardedAdListener.onAdHidden(ad)
        RewardedAdListener.onAdHidden(ad)
        ShadowLooper.idleMainLooper()
        assertEquals(start + 30, CoinCounter.coins)
        // The expected flight pairs ScreenCenter with CollectionCoins and carries the payload's
        // c01.
        val flight = CoinsState(AnalyticsEvent.ScreenCenter, AnalyticsEvent.CollectionCoins, listOf("c01"))
        assertEquals(flight, coinFly.itemFlow.value)

        // The overlay first bursts the coins in the centre, so the flight stays until it lands.
        activity.setContent { PictureResultBanner(viewModel.uiState.value, viewModel) }
        // Two seconds of looper time are not enough for the flight to end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(flight, coinFly.itemFlow.value)
        // A flight between chips not laid out yet ends at once.
        coinFly.setup(AnalyticsEvent.CollectionCoins, AnalyticsEvent.CollectionUnlock, listOf(-30))
        activity.setContent { PictureResultBanner(viewModel.uiState.value, viewModel) }
        assertEquals(null, coinFly.itemFlow.value)
    }
}
