/*
 * Renders one banner page: BannerScope's index picks an entry from items, which is shown as a
 * padded, full-size image. Clicks reach a BannerClickCallback built from itemContent, items and
 * the scope.
 */
package app.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.banner.BannerScope
import app.compose.content.ComposableContent
import app.compose.navigation.throttledClickableDelay
import app.library.widget.BannerClickCallback
import app.resources.AppResources
import com.renleria.puzzle.bean.BannerBean

class BannerContent(
    val items: List<*>,
    val itemContent : (Int, Any?)-> Unit
) : ComposableContent<BannerScope> {

    @Composable
    override fun invoke(scope: BannerScope) {
        // The safe cast yields null when the entry is not a BannerBean, and BannerImage then
        // receives null. An index outside items throws.
        val item = items[scope.index] as? BannerBean
        // Keyed on scope, itemContent and items, so the same callback instance is kept across
        // recompositions until one of those changes.
        val onBannerClick = remember(scope, itemContent, items) {
            BannerClickCallback(itemContent, items, scope, 5)
        }
        Box(
            Modifier
                .padding(
                    horizontal = dimensionResource(AppResources.DimenIds.library_banner_horizontal_padding)
                )
                .fillMaxSize()
                .throttledClickableDelay {
                    onBannerClick()
                },
            contentAlignment = Alignment.TopStart
        ) {
            BannerImage(item, null)
        }
    }
}
