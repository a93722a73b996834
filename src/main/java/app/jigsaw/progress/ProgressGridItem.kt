/*
 * Builds the lazy-grid item content for one progress entry: it stamps the entry's position and
 * renders ProgressItem with a remembered delete handler and click callback.
 */
package app.jigsaw.progress

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.clicks.ClickCallback
import app.promo.PictureResultViewModel
import com.renleria.puzzle.data.model.ProgressDetail
import puzzle.sound.ProgressItem

fun progressGridItem(
    detail: ProgressDetail,
    imageSize: Rect,
    viewModel: PictureResultViewModel,
    index: Int
): @Composable LazyGridItemScope.() -> Unit = {
    detail.location = index + 1
    ProgressItem(
        detail, imageSize, null, remember(viewModel) {
            // Keyed on viewModel, so a new handler is created only when the view model changes.
            ProgressActionHandler(viewModel, 0)
        }, remember {
            ClickCallback(15)
        }
    )
}
