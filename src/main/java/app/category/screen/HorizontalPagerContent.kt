/*
 * Renders one pager page as the pager's content function, taking the scope, page index, composer
 * and change flags. It provides the stored ViewConfiguration to LocalViewConfiguration, then runs
 * a remembered composable lambda built from CategoryPagerItem inside that scope.
 */
package app.category.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.guide.GuideController
import com.renleria.puzzle.bean.CategoryBean
import kotlin.jvm.functions.Function4

class HorizontalPagerContent(private val pageSpacing: Float, private val pagerState: PagerState, private val viewConfiguration: ViewConfiguration, private val onTap: GuideController?, private val items: List<Any?>) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * The changed flags are not read, and the page index is passed straight to CategoryPagerItem
     * along with the whole item list cast to CategoryBean.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        CompositionLocalKt.CompositionLocalProvider(
            LocalViewConfiguration.provides(viewConfiguration),
            ComposableLambdaKt.rememberComposableLambda(
                69074592,
                CategoryPagerItem(pagerState, page, items as List<CategoryBean>, pageSpacing, onTap),
                composer
            ), composer, 56
        )
    }
}
