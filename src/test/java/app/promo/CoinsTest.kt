/*
 * Checks that coins added through PictureResultViewModel are stored as a total that never drops
 * below zero, and that the coins chip composes with that balance.
 */
package app.promo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.coins.CoinCounter
import app.coins.scene.AnalyticsEvent
import app.coins.ui.CoinsLayout
import app.dialog.action.AddCoinsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinsTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    @Test
    fun addingCoinsStoresTheTotalNeverBelowZeroAndTheChipShowsIt() {
        val viewModel = PictureResultViewModel()
        val start = CoinCounter.currentCoins()
        viewModel.handleIntent(AddCoinsEvent(10))
        // The default of -1 would show if nothing had been stored.
        assertEquals(start + 10, CoinCounter.coinsLazy.getInt("total_coins", -1))
        // Subtracting start + 25 from start + 10 would give -15, but both the stored total and the
        // counter are held at 0.
        viewModel.handleIntent(AddCoinsEvent(-(start + 25)))
        assertEquals(0, CoinCounter.coinsLazy.getInt("total_coins", -1))
        assertEquals(0, CoinCounter.coins)
        // Only checks that the chip composes with a zero balance without throwing.
        activities.start(ComponentActivity::class.java).get().setContent {
            CoinsLayout(Modifier, AnalyticsEvent.LibCoins, balance = CoinCounter.coins)
        }
    }
}
