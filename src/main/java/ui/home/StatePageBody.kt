package ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.library.widget.LoadingIndicator
import app.resources.StringIds
import base.PageState

/** A page's load state: the spinner while loading, the failure tip when loading failed, nothing once loaded. */
@Composable
fun BoxScope.StatePageBody(state: PageState) {
    when (state) {
        PageState.Loading -> LoadingIndicator(Modifier.align(Alignment.Center))
        PageState.Failed -> Text(stringResource(StringIds.load_error_tips), Modifier.align(Alignment.Center))
        PageState.Success -> {}
    }
}
