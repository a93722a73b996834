package home

import androidx.compose.runtime.Composable
import app.startup3.MainContent

/** The root content that MainActivity sets: the main screen. */
object HomeContent {
    val content: @Composable () -> Unit = { MainContent() }
}
