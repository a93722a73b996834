/*
 * Checks two uses of MultiBranchLambda through the callbacks that call it. In the first,
 * ToggleOnClick on a loaded game switches the tray between border pieces and all pieces. In the
 * second, a reward payload either keeps the coins dialog open when no ad is ready, or closes the
 * dialog, credits the wallet and starts a coin flight.
 */
package app.jigsaw.ui

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import app.coins.scene.AnalyticsEvent
import app.coins.scene.ListHeaderState
import app.jigsaw.detail.PlayFixture
import app.jigsaw.detail.until
import app.jigsaw.ui2.ToggleOnClick
import app.promo.PictureResultViewModel
import app.ui.action.UpdateBottomList
import app.util.ViewUtils
import dialogdata.EventPayload
import dialogdata.RewardKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import wallet.Wallet

@RunWith(RobolectricTestRunner::class)
class MultiBranchLambdaTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    @Test
    fun borderToggleLeavesOnlyBorderPiecesInTheTrayAndBack() {
        val f = PlayFixture("border")
        val checked = mutableStateOf(false)
        val tray = { (f.actions.last { it is UpdateBottomList } as UpdateBottomList).list }
        // Cleared so that the tray read below comes only from the toggle.
        f.actions.clear()
        ToggleOnClick(true, checked, MultiBranchLambda(3, null, f.game)).invoke()
        until { f.actions.any { it is UpdateBottomList } }
        assertTrue(checked.value)
        // 36 pieces with 20 on the border means a 6x6 cut: 36 minus the 16 inner pieces leaves 20.
        assertEquals(20, tray().size)
        assertTrue(tray().all { it.isBorder })
        ToggleOnClick(true, checked, MultiBranchLambda(3, null, f.game)).invoke()
        // Toggling again brings back the full tray of 36.
        until { tray().size == 36 }
        ToggleOnClick(false, checked, MultiBranchLambda(3, null, f.game)).invoke()
        assertEquals(false, checked.value)
    }

    @Test
    fun coinsDialogWaitsForAnAdOrClosesAndBooksTheFlyingCoins() {
        // The toast needs a real context, so the started activity is used.
        ViewUtils.appContext = activities.start(Activity::class.java).get()
        val open = mutableStateOf<Boolean?>(true)
        val reward = EventPayload("c01", RewardKind.LibReward, 0, 30)
        // Selector 11 leaves the dialog open and shows a not-ready toast.
        MultiBranchLambda(11, open, PictureResultViewModel())(reward)
        assertEquals(true, open.value)
        assertEquals("The ad is not ready yet", ShadowToast.getTextOfLatestToast())
        val fly = ListHeaderState()
        val before = Wallet.balance()
        // Selector 12 closes the dialog, adds the payload's 30 coins and ends the flight at
        // LibCoins.
        MultiBranchLambda(12, open, fly)(reward)
        assertEquals(false, open.value)
        assertEquals(before + 30, Wallet.balance())
        assertEquals(AnalyticsEvent.LibCoins, fly.itemFlow.value!!.endScene)
    }
}
