/*
 * Wraps StatePageBody as box-scoped composable content for the given PageState.
 */
package app.jigsaw.progress

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import base.PageState
import ui.home.StatePageBody

fun statePageContent(state: PageState): @Composable BoxScope.() -> Unit = {
    StatePageBody(state)
}
