// Stand-in for Jetpack Compose material icons (filled set).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.PlayArrow get() = ImageVector("Filled.PlayArrow")
val Icons.Filled.Check get() = ImageVector("Filled.Check")
