package app.library.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.banner.BannerScope
import app.resources.DrawableIds
import com.renleria.puzzle.bean.BannerBean

object BannerSection {
    /** The banner carousel on pagerState; a tap on a banner calls onClick with the banner and its page. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BannerCarousel(pagerState: PagerState, banners: List<*>, onClick: Function2<*, *, *>, composer: Composer, changed: Int) {
        val page = BannerContent(banners, onClick as (Int, Any?) -> Unit)
        PagerKt.HorizontalPager(
            pagerState, Modifier, null, null, 1, 0f, null, null, true, false, null, null, null,
            { _: PagerScope, index: Int, _: Composer, _: Int -> page(BannerScope(index)) }, composer, 0, 0, 0,
        )
    }
}

/** A banner's picture; the placeholder shows until an image loader draws the banner's image. */
@Composable
fun BannerImage(bean: BannerBean?, modifier: Modifier?) =
    Image(painterResource(DrawableIds.place_holder_banner), bean?.url, modifier ?: Modifier, contentScale = ContentScale.Crop)
