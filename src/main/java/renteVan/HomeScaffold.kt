package renteVan

import android.content.ContextWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import navbar.NavTab

/** The home route: the tab pages over the bottom bar. */
@Composable
fun HomeScaffold() {
    // The tabs' own controller; made on a wrapper so the activity's controller stays the route graph's.
    val context = LocalContext.current
    val navController = remember { NavHostController(ContextWrapper(context)) }
    Column {
        NavHostContent(navController).invoke(PaddingValues())
        TabNavigation(navController, NavTab.entries.toTypedArray())
    }
}
