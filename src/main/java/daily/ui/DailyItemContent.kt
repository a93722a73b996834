/*
 * Draws one ordinary daily entry as a grid cell. It builds start, end and bottom padding from
 * dimension resources and keeps one callback across recompositions. It then passes the detail, the
 * outer Rect padding, the modifier and the callback to DetailItem.
 */
package daily.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.collection.grid.ContentLambda
import app.daily.ui.DetailItem
import app.promo.ActionSwitchFunction
import app.resources.DimenIds
import com.renleria.puzzle.data.model.DailyDetail

class DailyItemContent(val detail: DailyDetail, val padding: Rect) : ContentLambda.Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, intValue: Int) {
        // The body runs unless both the incoming flags and the composer allow skipping; in that
        // case the whole group is skipped and nothing is redrawn.
        if ((intValue and 17) != 16 || !composer.skipping) {
            val modifier = Modifier.padding(
                start = dimensionResource(DimenIds.daily_item_margin_horizontal, composer),
                end = dimensionResource(DimenIds.daily_item_margin_horizontal, composer),
                bottom = dimensionResource(DimenIds.daily_item_margin_vertical, composer)
            )
            // Remembered callback, created once per composition slot
            composer.startReplaceGroup(812437150)
            var callback = composer.rememberedValue()
            // On later recompositions the stored instance is returned, so DetailItem keeps
            // receiving the same callback object.
            if (callback === Composer.Empty) {
                callback = ActionSwitchFunction(10)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            DetailItem(detail, padding, modifier, callback as Function1<*, *>, composer, 3072)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
