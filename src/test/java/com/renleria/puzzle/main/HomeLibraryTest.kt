/*
 * Covers the home on MainActivity and its library parts: init data reaching MainViewModel, tab
 * switching in NavHostContent, back finishing the activity, DetailCache reporting each picture and
 * category once, the first-run guide driven by GuidePositionCallback and GuideController, and
 * PuzzleStats counting the first four clicks. Some tests reset PuzzleStats' private fields through
 * reflection along with its prefs, because those fields outlive a test.
 */
package com.renleria.puzzle.main

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import navbar.NavTab
import renteVan.NavHostContent
import app.analytics2.DetailCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionedCallbacks
import androidx.compose.ui.unit.IntSize
import app.guide.GuideController
import app.category.contract.ListState
import app.category.screen.CategoryViewModel
import app.jigsaw.detail.until
import app.state.LoadPhase
import app.startup.ProviderSwitch
import app.startup3.DetailViewModel
import app.library.widget.GuidePositionCallback
import app.promo.PictureResultViewModel
import app.startup3.MainViewModel
import com.google.gson.Gson
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import kotlinx.coroutines.MainScope
import melneTro.PuzzleStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import storage.keep
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeLibraryTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    @Test
    fun homeShowsTheServersCategoriesAndBanners() {
        val activity = activities.start(MainActivity::class.java).get()
        val state = ViewModelProvider(activity)[MainViewModel::class.java].uiState
        // Polls up to 200 times, 20 ms apart (about 4 s), until categories arrive from the server.
        for (attempt in 1..200) {
            ShadowLooper.idleMainLooper()
            if (state.value.categories.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("animals", "flowers", "places"), state.value.categories.map { it.categoryUid })
        assertEquals(listOf(5, 4), state.value.banners.map { it.type })
        // The library tab (BannerContent) was composed from the start.
        assertTrue(activity.viewModelStore["androidx.lifecycle.ViewModelProvider.DefaultKey:" + PictureResultViewModel::class.java.canonicalName] != null)
    }

    @Test
    fun theTabHostSwitchesTabsKeepingTheLibraryUnder() {
        val activity = activities.start(ComponentActivity::class.java).get()
        // A separate controller composed in a plain activity lets the test navigate the host
        // directly.
        val nav = NavHostController(ContextWrapper(activity))
        activity.setContent { NavHostContent(nav).invoke(PaddingValues()) }
        for (tab in NavTab.entries) {
            // What a bottom bar tap does (TabNavigation).
            nav.navigate(tab.route) { popUpTo(nav.graph.findStartDestination().route ?: "") { saveState = false }; launchSingleTop = true }
            assertEquals(tab.route, nav.currentBackStackEntry?.destination?.route)
        }
        // Each navigation pops back to the start destination, so the stack holds the start plus
        // the last tab. One pop is expected to land on Library.
        nav.popBackStack()
        assertEquals(NavTab.Library.route, nav.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun backOnHomeFinishesTheActivity() {
        val activity = activities.start(MainActivity::class.java).get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pictureShowAndCategoryLoadTimeAreReportedOnce() {
        val detail = LibraryDetail("p01", Gson().fromJson("""{"uuid":"p01"}""", JigsawBean::class.java), 0, "home-test", JigsawAttr("p01"))
        // Round 0 reports. Round 1 repeats with everything already reported, so the expected
        // counts drop from 1 to 0.
        for (round in 0..1) {
            DetailCache.trackLibraryDetail(detail)
            // After the load time was reported the category is not tracked again.
            assertEquals(1 - round, DetailCache.categoryTrackers.size)
            // Scheduling twice in round 0 still leaves a single pending runnable, so a duplicate
            // is ignored.
            DetailCache.scheduleLoad(detail)
            DetailCache.scheduleLoad(detail)
            // A picture already reported is not scheduled again.
            assertEquals(1 - round, DetailCache.pendingRunnables.size)
            DetailCache.onLibraryDetailUnloaded(detail)
            // Unloading clears the category trackers, and keep("home-test") is expected to be true
            // afterwards.
            assertTrue(keep("home-test") && DetailCache.categoryTrackers.isEmpty())
            // Advancing the looper of the thread named scheduler by 1.6 s runs the pending report.
            // After that, p01 is in loadedUuids.
            shadowOf(ShadowLooper.getAllLoopers().first { it.thread.name == "scheduler" }).idleFor(Duration.ofMillis(1600))
            assertTrue(DetailCache.pendingRunnables.isEmpty() && "p01" in DetailCache.loadedUuids)
        }
    }

    @Test
    fun onAFirstRunTheGuideShowsOverTheFirstPictureLaidOutAfterLoading() {
        DetailViewModel.value = null
        // A first run: no picture clicked or opened yet (PuzzleStats keeps both counts once read).
        for (key in listOf("game_pic_click", "game_pic_opened")) PuzzleStats.prefs().putInt(key, 0)
        for (count in listOf("_clickCount", "_openCount")) PuzzleStats::class.java.getDeclaredField(count).apply { isAccessible = true }.setInt(null, -1)
        val activity = activities.start(MainActivity::class.java).get()
        val state = ViewModelProvider(activity)[MainViewModel::class.java].uiState
        until { state.value.loadPhase == LoadPhase.Finished }
        // Nothing recomposes here by itself: the home is composed again each time the player comes back from settings.
        fun backFromSettings() {
            // Only callbacks from the next composition remain, so the list below matches the
            // pictures now on screen.
            positionedCallbacks.clear()
            ProviderSwitch(6)()
            activity.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
        }
        backFromSettings()
        // This waits for the first category's view model, stored under category_1, to hold items.
        // Composing again then lays out the pictures with loaded data.
        until { (activity.viewModelStore["category_1"] as? CategoryViewModel)?.state?.value is ListState.Items }
        backFromSettings()
        val pictures = positionedCallbacks.filterIsInstance<GuidePositionCallback>()
        // Each picture reports a 160x160 size and adds Offset(20 + 180·index, 300) to any position
        // passed in, so the first picture sits at (20, 300).
        pictures.forEachIndexed { index, picture ->
            picture(object : LayoutCoordinates {
                override val size = IntSize(160, 160)
                override fun i1lLLiILI() = size.packedValue
                override fun II1LlI1i(relativeToLocal: Long) = II1LlI1i(Offset(relativeToLocal)).packedValue
                override fun II1LlI1i(relativeToLocal: Offset) = relativeToLocal + Offset(20f + 180f * index, 300f)
            })
        }
        val guide = GuidePositionCallback::class.java.getDeclaredField("guide").apply { isAccessible = true }.get(pictures.first()) as GuideController
        assertTrue(guide.visible.value)
        // (100, 380) is the centre of the first picture's box, 20 + 80 and 300 + 80.
        assertEquals(Offset(100f, 380f), guide.params.fingerOffset.value)
    }

    @Test
    fun guideShowsOnceItsTargetIsKnownAndNotAfterItIsDone() {
        val guide = GuideController(MainScope())
        // Before setTarget gives a target, startIfReady leaves the guide hidden. After cancel it
        // stays hidden.
        guide.startIfReady()
        assertFalse(guide.visible.value)
        guide.setTarget(0f, 0f, 100f, 100f)
        guide.startIfReady()
        assertTrue(guide.visible.value)
        guide.cancel()
        guide.startIfReady()
        assertFalse(guide.visible.value)
        // BannerContent shows the guide only while no picture was ever clicked.
        PuzzleStats.recordPicClick(LibraryDetail("p02", Gson().fromJson("{\"uuid\":\"p02\"}", JigsawBean::class.java), 0, "animals", JigsawAttr("p02")))
        assertTrue(PuzzleStats.getClickCount() > 0)
    }

    @Test
    fun eachOfTheFirstFourPicturesCountsOnceAndNoMoreAreCounted() {
        PuzzleStats.prefs().putInt("pic_click_first_4_count", 0)
        for (i in 1..4) PuzzleStats.prefs().putString("pic_click_first_${i}_id", null)
        for (field in listOf("_firstClickId1", "_firstClickId2", "_firstClickId3", "_firstClickId4")) PuzzleStats::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // The stored ids and count are reset together with the private fields (ids null, count
        // -1), so counting starts from none.
        PuzzleStats::class.java.getDeclaredField("_firstFourClickCount").apply { isAccessible = true }.setInt(null, -1)
        fun click(uuid: String) = PuzzleStats.recordPicClick(LibraryDetail(uuid, Gson().fromJson("{\"uuid\":\"$uuid\"}", JigsawBean::class.java), 0, "animals", JigsawAttr(uuid)))
        // Two clicks on p01 count once, leaving 3. Four more distinct pictures fill the last three
        // slots and the fifth is not counted, so the count stays at 0 rather than going negative.
        repeat(2) { click("p01") }
        assertEquals(3, PuzzleStats.remainingCount())
        for (uuid in listOf("p02", "p03", "p04", "p05")) click(uuid)
        assertEquals(0, PuzzleStats.remainingCount())
    }
}
