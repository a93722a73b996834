/*
 * Checks level selection for a picture against the local test server. It confirms that the chosen
 * level downloads the picture once and opens play, and that a level other than the saved one is
 * refused. It also confirms that opening a picture in MainActivity routes to selectScreen and then
 * to playScreen. Pictures are fetched through JigsawRepository. playAfter clears DetailViewModel's
 * detail and shared state, collects the handler's events, runs the start action and polls the
 * looper until play has a level.
 */
package app.analytics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.jigsaw.JigsawHelper
import app.repository.JigsawRepository
import app.repository.Success
import app.startup3.DetailViewModel
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import puzzle.Pending

@RunWith(RobolectricTestRunner::class)
class DetailLevelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    /**
     * Blocks on the repository fetch and wraps the bean in a BannerDetail whose attr carries the
     * saved piece count, 0 by default.
     */
    private fun detail(uuid: String, piece: Int = 0) = runBlocking {
        val bean = (JigsawRepository.fetchJigsaw(uuid) as Success).data as JigsawBean
        BannerDetail(uuid, bean, 0, "", JigsawAttr(uuid).apply { this.piece = piece })
    }

    private fun playAfter(handler: JigsawIntentHandler, start: () -> Unit): Pair<Any?, Any?> {
        DetailViewModel.ensureLoaded()
        DetailViewModel.jigsawDetail = null
        DetailViewModel.sharedState = null
        val loading = mutableStateOf(false)
        // Unconfined, so collection begins in place before start() emits anything.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { handler.collectEvents(loading) }
        start()
        // Each of 200 rounds idles the looper; the 20 ms sleep is skipped once a shared state is
        // set.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (DetailViewModel.sharedState != null) return@repeat
            Thread.sleep(20)
        }
        job.cancel()
        // The detail and the level handed to play, both null when nothing started.
        return DetailViewModel.jigsawDetail to DetailViewModel.sharedState
    }

    @Test
    fun chosenLevelDownloadsOnceOpensPlayAndIsOfferedNextTime() {
        val picture = detail("p06")
        val handler = PendingPostQueue(picture)
        val level = JigsawHelper.LEVELS[3]
        // Deletes the cached image so that the first start has to download it.
        File(JigsawHelper.resolveResourcePath("p06", null)!!).delete()
        // Counts the server requests for this picture's file.
        fun downloads() = LocalServer.requests.count { it.endsWith("/files/pic6.png") }
        val before = downloads()
        assertEquals(picture to level, playAfter(handler) { handler.startGame(null, level) })
        assertTrue(File(JigsawHelper.resolveResourcePath("p06", null)!!).exists())
        assertEquals(before + 1, downloads())
        // A second start finds the file and makes no new request.
        assertEquals(picture to level, playAfter(handler) { handler.startGame(null, level) })
        assertEquals(before + 1, downloads())
        // PieceResolver then suggests the same level for another picture, p03, which has no saved
        // pieces.
        assertEquals(level, PieceResolver.findPiece(detail("p03")))
    }

    @Test
    fun anotherLevelThanTheSavedOneIsRefused() {
        val saved = JigsawHelper.LEVELS[0]
        // p04 carries the piece count of LEVELS[0], so that level is its saved one.
        val handler = PendingPostQueue(detail("p04", saved.totalPieces))
        assertEquals(saved, PieceResolver.findPiece(handler.detail))
        // Asking for LEVELS[2] starts nothing, and the handler stays Pending.
        assertNull(playAfter(handler) { handler.startGame(saved, JigsawHelper.LEVELS[2]) }.second)
        assertEquals(Pending, handler.state.value)
    }

    @Test
    fun openedPictureShowsItsDetailAndTheChosenLevelOpensPlay() {
        DetailViewModel.value = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val nav = NavHostController.of(controller.get())!!
        // Polls the back stack for up to 200 rounds until the route is current, then returns
        // whatever route is current.
        fun routeAfter(route: String): String? {
            repeat(200) {
                ShadowLooper.idleMainLooper()
                if (nav.currentBackStackEntry?.destination?.route == route) return route
                Thread.sleep(20)
            }
            return nav.currentBackStackEntry?.destination?.route
        }
        val picture = detail("p05")
        // Setting a detail moves navigation to selectScreen, whose handler view model holds that
        // same picture.
        DetailViewModel.setJigsawDetail(picture)
        assertEquals("selectScreen", routeAfter("selectScreen"))
        val handler = ViewModelProvider(nav.currentBackStackEntry!!)[JigsawIntentHandler::class.java]
        assertSame(picture, handler.detail)
        handler.startGame(null, JigsawHelper.LEVELS[2])
        assertEquals("playScreen", routeAfter("playScreen"))
        assertEquals(JigsawHelper.LEVELS[2], DetailViewModel.sharedState)
        // Takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy()
    }
}
