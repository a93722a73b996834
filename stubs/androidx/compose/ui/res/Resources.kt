// Stand-in for Jetpack Compose ui.res: resources read from the hosting context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

/**
 * Compose also reads LocalConfiguration, so callers recompose on a configuration change; here only
 * the context is read.
 */
private val res get() = LocalContext.current.resources

@Composable fun dimensionResource(id: Int) = Dp(PrimitiveResources_androidKt.dimensionResource(id, null))
@Composable fun dimensionResource(id: Int, composer: Composer?) = dimensionResource(id)
@Composable fun stringResource(id: Int): String = res.getString(id)
@Composable fun stringResource(id: Int, vararg formatArgs: Any): String = res.getString(id, *formatArgs)
@Composable fun stringArrayResource(id: Int): Array<String> = res.getStringArray(id)
@Composable fun painterResource(id: Int): Painter = ResourcePainter(id)

object PrimitiveResources_androidKt {
    /** dimensionResource in compiled form: the dimension in dp. */
    @JvmStatic fun dimensionResource(id: Int, composer: Composer?) = res.run { getDimension(id) / displayMetrics.density }
}
