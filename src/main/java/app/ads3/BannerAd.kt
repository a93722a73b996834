/*
 * Shows a banner ad inside a Compose layout by hosting a FrameLayout through AndroidView. The
 * bridge fills that layout and receives the requested background colour once, when the layout is
 * first remembered. A BannerDisposer is returned when the effect leaves composition.
 */
package app.ads3

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import bridge.AdBridgeInstance

object BannerAd {
    @JvmStatic
    fun Banner(modifier: Modifier, color: Long, composer: Composer, changed: Int) = Banner(modifier, Color(color.toULong()))

    @JvmStatic
    @Composable
    fun Banner(modifier: Modifier, color: Color) {
        val ctx = LocalContext.current
        // remember keeps one FrameLayout across recompositions, so showBanner and the background
        // update run only when the composable first enters composition.
        val layout = remember {
            val wrapper = FrameLayout(ctx)
            try {
                AdBridgeInstance.getBridge()?.showBanner(wrapper, AdWrapper)
            } catch (e: Throwable) {
            }
            val argb = color.toArgb()
            try {
                AdBridgeInstance.getBridge()?.updateBannerBackground(argb)
            } catch (e: Throwable) {
            }
            wrapper
        }

        AndroidView(factory = { layout }, modifier = modifier)

        DisposableEffect(layout) {
            // The effect is keyed on layout, which stays the same instance, so disposal happens
            // when the banner leaves composition.
            BannerDisposer()
        }
    }
}
