/*
 * Checks where a banner tap leads for each banner type, and that the carousel auto-scroll turns a
 * page after 3 s. A tap goes through BannerCompositeLambda(8). Any navigation it queues on
 * DetailViewModel.value is run on a fresh controller so its route can be read.
 */
package home.banner

import android.app.Activity
import android.content.Intent
import app.util.ViewUtils
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.foundation.pager.PagerState
import app.category.screen.startBannerAutoScroll
import app.startup3.CollectionDetailScreen
import app.startup3.MainViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import app.startup3.DetailViewModel
import app.startup3.SelectScreen
import app.startup3.StoreDestination
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.data.model.BannerDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerClickTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    /**
     * Builds a banner of [type] with [url] and JSON [detail], taps it, and returns the route
     * reached from the start route home; home means the tap queued nothing.
     */
    private fun click(type: Int, url: String?, detail: String?): String? {
        DetailViewModel.ensureLoaded()
        BannerCompositeLambda(8)(BannerBean(type, url, null, detail), 0)
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        // Only the routes a tap may reach are declared, so navigating to any other route would
        // throw.
        nav.graph = NavGraphBuilder("home", null).apply {
            for (route in listOf("home", StoreDestination.STORE.route, SelectScreen.SELECT_SCREEN.route, CollectionDetailScreen.COLLECTION_DETAIL.route)) composable(route) {}
        }.build()
        DetailViewModel.value!!.tryReceive().getOrNull()?.invoke(nav)
        return nav.currentBackStackEntry?.destination?.route
    }

    @Test
    fun aBannerClickRoutesByItsType() {
        val activity = activities.start(Activity::class.java).get()
        // Activities started through appContext land on this activity's shadow, where
        // nextStartedActivity reads them.
        ViewUtils.appContext = activity
        click(2, "https://example.org/page", null)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/page", intent.dataString)
        assertEquals(StoreDestination.STORE.route, click(1, null, null))
        assertEquals(CollectionDetailScreen.COLLECTION_DETAIL.route, click(4, null, """{"id":1,"uuid":"c01","collectionName":"Ocean"}"""))
        assertEquals("c01", DetailViewModel.pendingData?.id)
        assertEquals(SelectScreen.SELECT_SCREEN.route, click(5, null, """{"id":1,"uuid":"p01","categoryNames":"animals"}"""))
        assertTrue((DetailViewModel.jigsawDetail as BannerDetail).uuid == "p01")
        // Type 5 without detail queues no navigation.
        assertEquals("home", click(5, null, null))
    }

    @Test
    fun theCarouselTurnsToTheNextBannerEvery3Seconds() = runBlocking {
        // With two pages, the timeout cancels the auto-scroll at 4.5 s, after its turn at 3 s and
        // before any turn at 6 s, leaving page 1.
        val pager = PagerState(0) { 2 }
        withTimeoutOrNull(4500) { MainViewModel().startBannerAutoScroll(pager, 0) }
        assertEquals(1, pager.currentPage)
    }
}
