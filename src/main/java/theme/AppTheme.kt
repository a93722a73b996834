package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.AppShapes
import app.theme.AppTypography

/** The app's Material theme: its typography and shapes around content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(typography = AppTypography.typography, shapes = AppShapes.shapes, content = content)
}
