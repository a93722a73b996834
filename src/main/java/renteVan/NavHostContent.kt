/*
 * Supplies the screen content. It reads an optional event channel from HomeEvents, exposes it as a
 * flow, and hands it to AppNavHost together with the home graph and no enter or exit transitions.
 * A back handler closes the hosting activity when one is found.
 */
package renteVan

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import content.ContentLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import navigation.AppNavHost
import navigation.homeGraph
import routes.Routes

// Screen content: hosts the navigation graph and installs a back handler for the hosting activity.
class NavHostContent(@JvmField val navController: NavHostController) : ContentLambda<PaddingValues> {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // ensureLoaded runs before value is read. If the holder still has no channel, events stays
        // null and is passed to AppNavHost as null.
        val holder = HomeEvents.channelHolder
        holder.ensureLoaded()
        val channel = holder.value
        val events = if (channel != null) {
            // With receiveAsFlow, each element is delivered to only one collector. flowOn moves
            // upstream work to Dispatchers.Default.
            channel.receiveAsFlow().flowOn(Dispatchers.Default)
        } else {
            null
        }

        AppNavHost(
            modifier = Modifier.fillMaxSize(),
            navController = navController,
            startDestination = Routes.START,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            events = events,
            builder = { homeGraph() },
        )

        // The handler is enabled only when the composition context is an Activity. While enabled,
        // a back press finishes that activity.
        val activity = LocalContext.current as? Activity
        BackHandler(enabled = activity != null) {
            activity?.finish()
        }
    }
}
