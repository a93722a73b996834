/*
 * Runs MainActivity against the test server. It checks the start route and lifecycle, init data
 * reaching MainViewModel, deep-link intents, the splash retry after a server outage, a navigation
 * command sent before start, collections unlocked from the database on start, and system back
 * across pages. It also checks that resume reloads init data only when the stored cache time is
 * old enough.
 */
package com.renleria.puzzle.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.startup3.MainViewModel
import androidx.navigation.NavHostController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.deeplink.DeepLinkHandler
import org.junit.Assert.assertTrue
import app.jigsaw.detail.until
import androidx.activity.compose.setContent
import androidx.compose.foundation.composedClicks
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import app.startup3.MainScaffold
import app.state.LoadPhase
import localserver.LocalServer
import app.jigsaw.progress2.CollectionStore
import app.startup.ProviderSwitch
import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import kotlinx.coroutines.runBlocking
import app.startup3.DetailViewModel
import app.cache.CacheHelper
import app.jigsaw.detail.idle
import app.provider.LazyProvider
import mvi.ImageLoadStatus
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    @Test
    fun startsOnTheHomeRoute() {
        val activity = activities.start(MainActivity::class.java).get()
        ShadowLooper.idleMainLooper()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals("home", NavHostController.of(activity)?.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun startLoadsInitDataIntoTheMainViewModel() {
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Polls up to 200 times, 20 ms apart (about 4 s), until initBean is set.
        for (attempt in 1..200) {
            ShadowLooper.idleMainLooper()
            if (viewModel.initBean != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf("animals", "flowers", "places"), viewModel.initBean?.categoryList?.map { it.categoryUid })
    }

    @Test
    fun newIntentReplacesTheIntentAndIsRouted() {
        val controller = activities.start(MainActivity::class.java)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("jigsawxmas://com.renleria.puzzle.xmas?type=activity&id=1"))
        // The manifest hands such a link to MainActivity.
        val resolved = controller.get().packageManager.resolveActivity(Intent(intent).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertEquals(MainActivity::class.java.name, resolved?.activityInfo?.name)
        // The activity's intent must become this exact object, and the link must then be waiting
        // for consumeDeepLink.
        controller.newIntent(intent)
        assertSame(intent, controller.get().intent)
        assertTrue(DeepLinkHandler.consumeDeepLink())
    }

    @Test
    fun withTheServerDownTheSplashRetryLoadsTheInitDataOnceItIsUp() {
        // Stopping the server before start makes the first init load fail, so the phase reaches
        // Error.
        LocalServer.stop()
        val activity = activities.start(MainActivity::class.java).get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        until { viewModel.uiState.value.phase == LoadPhase.Error }
        testing.Server.restart(null)
        // The splash composed in this phase shows the retry button alone, and the player taps it
        activity.setContent { MainScaffold(0, mutableStateOf(false), mutableStateOf(false), rememberNavController()) }
        // single() fails if any other clickable was composed.
        composedClicks.single()()
        until { viewModel.uiState.value.phase == LoadPhase.Ready }
        assertEquals(listOf("animals", "flowers", "places"), viewModel.initBean?.categoryList?.map { it.categoryUid })
    }

    @Test
    fun aCommandPendingAtStartNavigatesOnceTheGraphIsSet() {
        DetailViewModel.value = null
        // The command is sent before the activity exists; it must still be carried out once the
        // graph is set.
        ProviderSwitch(6)()
        val activity = activities.start(MainActivity::class.java).get()
        until { NavHostController.of(activity)?.currentBackStackEntry?.destination?.route == "setting" }
    }

    @Test
    fun startMarksTheCollectionsKeptBeforeARestart() {
        val kept = CollectionBean(2, "c02", "Garden", null, null)
        // The row goes straight into the database, so start can only learn of it by reading the
        // table.
        runBlocking { JigsawDb.instance.value.adConfig2().insert(CollectionAttr(kept.uuid, 1L, true, Gson().toJson(kept))) }
        // A new process: no puzzle in play, nothing read from the database yet
        CollectionStore.currentDetail = null
        CollectionStore.collectionUuids.clear()
        CollectionStore.loading = true
        activities.start(MainActivity::class.java)
        // The in-memory set was cleared, so c02 can only become unlocked through the read at
        // start.
        until { CollectionStore.isUnlocked("c02") }
    }

    @Test
    fun systemBackOnAPageReturnsToTheOneUnderIt() {
        DetailViewModel.value = null
        val activity = activities.start(MainActivity::class.java).get()
        fun route() = NavHostController.of(activity)?.currentBackStackEntry?.destination?.route
        ProviderSwitch(6)()
        until { route() == "setting" }
        LazyProvider(18)()
        until { route() == "browser/{title}/{url}" }
        // The first back pops the browser page to setting, and the second returns to home without
        // finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("setting", route())
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("home", route())
        assertFalse(activity.isFinishing)
        // On the home, the home's own handler finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aResumeReloadsInitDataOnlyWhenTheCacheIsStale() {
        val controller = activities.start(MainActivity::class.java)
        val viewModel = ViewModelProvider(controller.get())[MainViewModel::class.java]
        until { viewModel.loadStatus == ImageLoadStatus.Success }
        idle(2000)
        // Counts the server's recorded requests that contain init_data.
        fun inits() = LocalServer.requests.count { "init_data" in it }
        val before = inits()
        controller.pause().resume()
        idle(2000)
        // A pause and resume soon after loading must not request init data again.
        assertEquals(before, inits())
        // Setting the cache time two hours back (7,200,000 ms) makes the next resume see stale
        // data and request once more.
        CacheHelper.getCache().putLong("init_data_cache_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        controller.pause()
        // A longer time away than the first, so the flow takes the new event.
        Thread.sleep(200)
        controller.resume()
        until { inits() == before + 1 }
    }
}
