package spinner

import SYTEDOR.SplashStyle
import androidx.compose.runtime.compositionLocalOf

/** The play theme the picture overlay's loading wave is drawn in. */
val LocalWaveSpinner = compositionLocalOf<SplashStyle?> { null }
