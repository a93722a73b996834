/*
 * Composes the library tab's category tabs, banner carousel and category pages on MainActivity.
 * The tests check that a tab change loads that category, that the carousel turns by itself, and
 * that a picture cell coming into view logs picture_show and library_category_load_time once each.
 * Tabs are moved through head.indexState, and category view models are watched in the activity's
 * store.
 */
package home.banner

import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionedCallbacks
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.category.contract.ListState
import app.category.screen.BannerPager
import app.category.screen.CategoryViewModel
import app.jigsaw.detail.until
import app.library.widget.DetailVisibilityCallback
import app.startup3.DetailViewModel
import app.startup3.MainViewModel
import com.renleria.puzzle.main.MainActivity
import home.head.rememberHeadState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The library tab's strip as BannerContent composes it: the category tabs over the banner carousel and the category pages. */
@RunWith(RobolectricTestRunner::class)
class LibraryTabTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        // Starts the server only when puzzle.server is unset, so test classes share one server.
        @BeforeClass @JvmStatic
        fun startServer() = testing.Server.start()
    }

    /**
     * Set during composition by rememberHeadState, so it is only ready after library().
     */
    private lateinit var head: HeadState
    /**
     * Two pages, shared by the strip that shows them and by BannerPager, so the test can see the
     * pages turn.
     */
    private val carousel = PagerState(0) { 2 }

    // Composed again on MainActivity once its start has the server's categories and banners.
    private fun library(): MainActivity {
        DetailViewModel.value = null
        val activity = activities.start(MainActivity::class.java).get()
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // The tabs get the categories as a fixed list, so they must be loaded before setContent.
        until { main.uiState.value.categories.isNotEmpty() }
        val categories = main.uiState.value.categories
        activity.setContent {
            head = rememberHeadState()
            val configuration = LocalViewConfiguration.current
            BannerStrip(Modifier, head, 0, { CategoryTabs(categories, head) }) {
                BannerPagerContent(main.uiState.value.banners, carousel, configuration, configuration, 0.dp, null)
            }
            BannerPager(main, carousel, 0, mutableStateOf(false), mutableStateOf(null))
        }
        return activity
    }

    @Test
    fun aTabTapShowsItsCategorysFirstPage() {
        val activity = library()
        // What a tab's tap does (CategoryTabs): the third category, places (id 3).
        head.indexState.intValue = 2
        // Category view models are stored under category_ plus the id, here category_3.
        until { (activity.viewModelStore["category_3"] as? CategoryViewModel)?.state?.value is ListState.Items }
    }

    @Test
    fun theCarouselShownTurnsByItself() {
        library()
        // Right after composing, only page 0 is laid out; the later wait sees page 1 alone.
        assertEquals(listOf(0), carousel.layoutInfo.visiblePagesInfo.map { it.index })
        until { carousel.layoutInfo.visiblePagesInfo.map { it.index } == listOf(1) }
    }

    @Test
    fun aPictureCellThatComesIntoViewReportsOnce() {
        val activity = library()
        // The first category's pictures are in when the player comes back to it from the second.
        until { (activity.viewModelStore["category_1"] as? CategoryViewModel)?.state?.value is ListState.Items }
        head.indexState.intValue = 1
        // Waiting for category_2 means the switch away has taken effect, so going back to index 0
        // lays out the first category's cells again.
        until { activity.viewModelStore["category_2"] != null }
        // Cleared so that the search below only finds callbacks from the return to the first
        // category.
        positionedCallbacks.clear()
        head.indexState.intValue = 0
        until { positionedCallbacks.any { it is DetailVisibilityCallback } }
        val cell = positionedCallbacks.first { it is DetailVisibilityCallback }
        ShadowLog.clear()
        // A 100 by 100 layout at offset zero, which the cell treats as shown.
        val shown = object : LayoutCoordinates {
            override val size = IntSize(100, 100)
            override fun i1lLLiILI() = size.packedValue
            override fun II1LlI1i(relativeToLocal: Long) = Offset(0f, 0f).packedValue
            override fun II1LlI1i(relativeToLocal: Offset) = Offset(0f, 0f)
        }
        // Reporting twice checks that a repeated report logs nothing more.
        repeat(2) { cell(shown) }
        // Advances the scheduler thread's looper by 1.6 s so its delayed logging runs.
        shadowOf(ShadowLooper.getAllLoopers().first { it.thread.name == "scheduler" }).idleFor(Duration.ofMillis(1600))
        // Each log message starts with the event name, cut at the first space.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }
        assertEquals(1, events.count { it == "picture_show" })
        assertEquals(1, events.count { it == "library_category_load_time" })
    }
}
