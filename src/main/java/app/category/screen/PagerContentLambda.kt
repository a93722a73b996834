/*
 * Draws the category pager screen only when there are items: a full-size column with a tab row on
 * top and the pager content below. The pager content runs with viewConfigurationDelegate provided
 * as LocalViewConfiguration. The plain viewConfiguration, spacing, pager state, tap controller and
 * items are handed on to HorizontalPagerLambda.
 */
package app.category.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.serializer.TypeArgumentSupplier
import app.guide.GuideController
import app.library.widget.ViewConfigurationDelegate
import app.util.ViewUtils

class PagerContentLambda(private val items: List<Any?>, private val pagerState: PagerState, private val viewConfigurationDelegate: ViewConfigurationDelegate, private val viewConfiguration: ViewConfiguration, private val pageSpacing: Float, private val onPageTap: GuideController) {
    @Composable
    operator fun invoke() {
        // With an empty list nothing is emitted, not even the tab row.
        if (!items.isEmpty()) {
            ColumnKt.Column(
                SizeKt.FillWholeMaxSize, Arrangement.Top,
                Alignment.Companion.CenterHorizontally
            ) {
                val composer = currentComposer
                // Keyed on items, the supplier is rebuilt only when the list changes, not on every
                // recomposition.
                val pageCount = remember(items) { TypeArgumentSupplier<Any?>(items, 3) }
                // The tab row gets the same pagerState that the pager content receives.
                ViewUtils.TabsRow(pagerState, pageCount, composer, 0)
                // Only the delegate is provided here; the plain viewConfiguration travels inside
                // HorizontalPagerLambda.
                CompositionLocalKt.CompositionLocalProvider(
                    LocalViewConfiguration.provides(viewConfigurationDelegate),
                    ComposableLambdaKt.rememberComposableLambda(
                        -802310846,
                        HorizontalPagerLambda(
                            pageSpacing,
                            pagerState,
                            viewConfiguration,
                            onPageTap,
                            items
                        ),
                        composer
                    ), composer, 56
                )
            }
        }
    }
}
