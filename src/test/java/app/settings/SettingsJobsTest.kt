/*
 * Drives settings-related behaviour on a started MainActivity: sound and vibration switches and
 * their persistence, navigation to the setting, browser and debug routes, and the debug flags and
 * app id override kept in DebugLogger's storage. It also covers the debug log's size cap and deep
 * links. Navigation is triggered through provider and callback objects. route() then waits for the
 * expected destination by idling the main looper.
 */
package app.settings

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.startup.ProviderSwitch
import app.startup3.DetailViewModel
import sources.SourceKind
import ads.reward.ui.DialogStateAction
import androidx.compose.runtime.mutableStateOf
import app.config.AppIdProvider
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import app.nav.navigateBack
import androidx.navigation.NavHostController
import app.debug.DebugLogger
import app.deeplink.DeepLinkHandler
import app.provider.LazyProvider
import com.renleria.puzzle.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.sound.SoundEffect
import app.sound.SoundPlayer

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    @get:org.junit.Rule
    val activities = testing.StartedActivities()

    // A fresh command channel, so activities other tests leave running don't take the nav commands.
    private fun start(): ActivityController<MainActivity> {
        DetailViewModel.value = null
        return activities.start(MainActivity::class.java)
    }

    /**
     * This tries up to 100 times, 20 ms apart (about 2 s at most). With until null it idles once
     * and returns the current route. It returns the route as it stands at the end, so a timeout
     * shows up as a failed equality in the caller.
     */
    private fun route(activity: MainActivity, until: String? = null): String? {
        val nav = NavHostController.of(activity)!!
        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            if (until == null || nav.currentBackStackEntry?.destination?.route == until) break
            Thread.sleep(20)
        }
        return nav.currentBackStackEntry?.destination?.route
    }

    @Test
    fun soundAndVibrationChoicesSurviveARestart() {
        start()
        val vm = SettingsViewModel()
        // Index 0 is expected to switch sound and index 1 vibration, since the assertion below
        // needs both off.
        SwitchToggleCallback(vm, 0).invoke(false)
        SwitchToggleCallback(vm, 1).invoke(false)
        assertFalse(vm.uiState.value.isSoundEnabled || vm.uiState.value.isVibrationEnabled)
        // The caches are set back to true before restarting. The false values read after start()
        // must therefore come from storage, not from these fields.
        FeatureToggles.soundEnabledCache = true
        FeatureToggles.vibrationEnabledCache = true
        start()
        assertEquals(false, FeatureToggles.isSoundEnabled())
        assertEquals(false, FeatureToggles.isVibrationEnabled())
        assertEquals(AppInfoState("1.1.1.4", false, false), SettingsViewModel().uiState.value)
        // clearPlayed drops earlier plays. With sound off, neither effect may reach the pool; once
        // sound is switched on, a click must.
        val pool = shadowOf(SoundPlayer.soundPool).apply { clearPlayed() }
        SoundPlayer.play(SoundEffect.Click)
        SoundPlayer.play(SoundEffect.Placed)
        assertFalse(pool.wasResourcePlayed(SoundEffect.Click.res) || pool.wasResourcePlayed(SoundEffect.Placed.res))
        SwitchToggleCallback(vm, 0).invoke(true)
        SoundPlayer.play(SoundEffect.Click)
        assertTrue(pool.wasResourcePlayed(SoundEffect.Click.res))
    }

    @Test
    fun settingsRouteShowsTheStoredSwitches() {
        val activity = start().get()
        // ProviderSwitch(6) is expected to bring the setting route.
        ProviderSwitch(6)()
        assertEquals("setting", route(activity, "setting"))
        val entry = NavHostController.of(activity)!!.currentBackStackEntry!!
        // This is the view model held by the screen's back stack entry. After vibration is flipped
        // on it, a newly built view model must read the same value, so the change is stored.
        val vm = ViewModelProvider(entry)[SettingsViewModel::class.java]
        SwitchToggleCallback(vm, 1).invoke(!vm.uiState.value.isVibrationEnabled)
        assertEquals(vm.uiState.value.isVibrationEnabled, SettingsViewModel().uiState.value.isVibrationEnabled)
    }

    @Test
    fun privacyRowOpensTheDebugScreenOnceDebugModeIsOn() {
        val activity = start().get()
        // With the flag off, LazyProvider(17) must lead to the browser route. After
        // LazyProvider(21) the same call must lead to debug. The flag is cleared again at the end
        // because DebugLogger's state outlives the test.
        DebugLogger.debugEnabledState.value = false
        LazyProvider(17)()
        assertEquals("browser/{title}/{url}", route(activity, "browser/{title}/{url}"))
        LazyProvider(21)()
        LazyProvider(17)()
        assertEquals("debug", route(activity, "debug"))
        DebugLogger.debugEnabledState.value = false
    }

    @Test
    fun debugTogglesChangeTheFlagsAndAreStored() {
        start()
        DebugLogger.setTrackingLogEnabled(true)
        DebugLogger.setTestNetworkEnabled(true)
        val stored = DebugLogger.storage()
        assertTrue(DebugLogger.trackingLogEnabled.value && DebugLogger.testNetworkEnabled.value)
        // Each read's default is the opposite of the expected value, so a missing key fails the
        // check.
        assertTrue(stored.getBoolean("tracking_log", false) && stored.getBoolean("network_debug", false))
        DebugLogger.setTrackingLogEnabled(false)
        DebugLogger.setTestNetworkEnabled(false)
        assertFalse(stored.getBoolean("tracking_log", true) || stored.getBoolean("network_debug", true))
    }

    @Test
    fun appIdSwitchStoresANumberAndRefusesOtherText() {
        start()
        val text = mutableStateOf("12a")
        val before = DebugLogger.storage().getInt("appIdDebug", -1)
        DialogStateAction(text, 5)()
        // Non-numeric text must leave the stored appIdDebug unchanged and show the expected toast.
        assertEquals(before, DebugLogger.storage().getInt("appIdDebug", -1))
        assertEquals("AppID只能是数字", ShadowToast.getTextOfLatestToast())
        text.value = "123"
        DialogStateAction(text, 5)()
        assertEquals(123, DebugLogger.storage().getInt("appIdDebug", -1))
        assertEquals(123, AppIdProvider.getAppId())
        // Action 6 is expected to drop the override, after which AppIdProvider returns -1.
        DialogStateAction(text, 6)()
        assertEquals(-1, AppIdProvider.getAppId())
    }

    @Test
    fun debugLogKeepsTheNewestEntries() {
        DebugLogger.logEntries.clear()
        repeat(101) { DebugLogger.logEvent("e$it", 2, null) }
        // 101 events go in and 81 stay, and the oldest kept is e20. So the first 20 are dropped,
        // entries are kept oldest first, and each message gains a fixed suffix.
        assertEquals(81, DebugLogger.logEntries.size)
        assertEquals("e20 - AppsFlyer", DebugLogger.logEntries.first.message)
    }

    @Test
    fun termsRowOpensTheBrowserPageOnItsUrlAndBackReturnsToSettings() {
        val activity = start().get()
        ProviderSwitch(6)()
        route(activity, "setting")
        LazyProvider(18)()
        assertEquals("browser/{title}/{url}", route(activity, "browser/{title}/{url}"))
        val args = NavHostController.of(activity)!!.currentBackStackEntry!!.arguments!!
        assertEquals("Terms of Service", args.getString("title"))
        // The browser page must be the only WebView directly under the content view. Its shadow
        // records the last URL loaded.
        val page = activity.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<WebView>().single()
        assertEquals("https://legal.example/terms_of_services.html", shadowOf(page).lastLoadedUrl)
        // What the top bar's back icon runs.
        navigateBack()
        assertEquals("setting", route(activity, "setting"))
    }

    private fun link(controller: ActivityController<MainActivity>, type: String, id: String = "7") {
        // The private deepLinkHandled flag is cleared through reflection so that each new intent
        // starts out not handled.
        DeepLinkHandler::class.java.getDeclaredField("deepLinkHandled").apply { isAccessible = true }.setBoolean(DeepLinkHandler, false)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("jigsawxmas://com.renleria.puzzle.xmas?type=$type&id=$id")))
    }

    @Test
    fun deepLinkOpensTheNamedPageAndAnUnknownOneChangesNothing() {
        val controller = start()
        link(controller, "nosuchpage")
        // An unknown page type must leave the activity on home. With no target, route() idles once
        // and returns.
        assertEquals("home", route(controller.get()))
        link(controller, "store")
        assertEquals("store", route(controller.get(), "store"))
    }

    @Test
    fun deepLinkOpensThePictureItNames() {
        val controller = start()
        DetailViewModel.jigsawDetail = null
        link(controller, "color", "p02")
        // Polls up to 100 times, 20 ms apart, until the deep link has set jigsawDetail.
        for (i in 1..100) if (DetailViewModel.jigsawDetail == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("p02", DetailViewModel.jigsawDetail?.uuid)
        assertEquals(SourceKind.DeepLink, DetailViewModel.jigsawDetail?.source)
        // The picture opens on the select screen once that screen is in the graph.
        val select = NavHostController.of(controller.get())!!.graph.findNode("selectScreen") != null
        // If the graph has no selectScreen, route() times out and home is expected instead.
        assertEquals(if (select) "selectScreen" else "home", route(controller.get(), "selectScreen"))
    }
}
