package app.serializer

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.library.widget.DebugSectionHeader
import app.nav.navigateBack
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.state.LoadPhase
import androidx.compose.runtime.currentComposer
import app.startup3.MainComposeLambda
import app.startup3.HomeScreen
import app.startup3.BrowserDestination
import app.startup3.StoreDestination
import app.startup3.CollectionDetailScreen
import app.collection.detail.CollectionDataContent
import app.startup3.DetailViewModel
import app.startup3.SelectScreen
import app.analytics.DetailScreen
import app.startup3.PlayScreen
import app.startup3.ComposeContentLambda
import app.startup3.CompleteScreen
import app.gesture.AppLazyProvider
import app.jigsaw.ui3.BannerItem
import com.renleria.puzzle.data.model.JigsawDetail
import app.startup3.SettingScreen
import app.startup3.DebugScreen
import app.settings.SettingsComposables
import app.debug.ui.AdversionDebugPanel
import uistate.UiState

/**
 * Lambdas of the route graph and the home state, chosen by id: 10 and 11 type the browser's
 * arguments, 12 and 13 are the graph's transitions, 14 adds the routes, 22 marks the home as
 * loading.
 */
@Suppress("UNCHECKED_CAST")
class NavLambdaSwitch<P, R>(private val id: Int) : (P) -> R {
    override fun invoke(p: P): R = when (id) {
        10, 11 -> (p as NavArgumentBuilder).run { type = NavType.StringType }
        12 -> EnterTransition.None
        13 -> ExitTransition.None
        // Routes whose screens are not in the build yet join the graph with them.
        14 -> (p as NavGraphBuilder).run {
            composable(HomeScreen.HOME_SCREEN.route) { MainComposeLambda.NAV_HOST_BODY(currentComposer, 0) }
            // The browser page: its title in a top bar with the back icon, over a WebView loading its url.
            composable(BrowserDestination.BROWSER.route, BrowserDestination.BROWSER.arguments) { entry ->
                Column(Modifier.fillMaxSize()) {
                    DebugSectionHeader(entry.arguments?.getString("title").orEmpty()) { navigateBack() }
                    AndroidView(::WebView, Modifier.fillMaxSize()) { it.loadUrl(entry.arguments?.getString("url").orEmpty()) }
                }
            }
            // The tree has no page for the store yet: the route shows nothing.
            composable(StoreDestination.STORE.route) {}
            composable(CollectionDetailScreen.COLLECTION_DETAIL.route) { CollectionDataContent { DetailViewModel.pendingData } }
            composable(SelectScreen.SELECT_SCREEN.route) { DetailScreen(AppLazyProvider(5) as () -> JigsawDetail?) }
            composable(SettingScreen.SETTING_SCREEN.route) { SettingsComposables.composableLambda(currentComposer, 0) }
            composable(DebugScreen.DEBUG_SCREEN.route) { AdversionDebugPanel() }
            composable(PlayScreen.PLAY_SCREEN.route) { ComposeContentLambda.PLAY_CONTENT(currentComposer, 0) }
            composable(CompleteScreen.COMPLETE_SCREEN.route) { BannerItem(AppLazyProvider(7) as () -> JigsawDetail?) }
        }
        22 -> (p as UiState).copy(phase = LoadPhase.Loading)
        else -> throw IllegalArgumentException("NavLambdaSwitch $id")
    } as R
}
