/*
 * Fills a lazy grid from the current daily detail list, picking a layout per entry: today and
 * month entries get a span derived from the column count, and every other entry takes a default
 * single cell drawn by DailyItemContent.
 */
package daily.ui

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.dialog.RouteArgumentFactory
import app.jigsaw.ui2.SettingsItemLambda
import app.settings.SettingsSectionLambda
import com.renleria.puzzle.data.model.DailyDetail

class DailyGridContent(val dailyState: State<List<DailyDetail>>, val columns: Int, val padding: Rect) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        for (item in dailyState.value) {
            // isToday is checked before isMonth, so an entry flagged as both gets the today
            // layout.
            if (item.isToday) scope.item(span = RouteArgumentFactory(columns, 7), content = ComposableLambdaImpl(-3380357, SettingsSectionLambda(1, item, padding), true))
            else if (item.isMonth) scope.item(span = RouteArgumentFactory(columns, 8), content = ComposableLambdaImpl(-1931337756, SettingsItemLambda(item, 3), true))
            else scope.item(content = ComposableLambdaImpl(347332868, DailyItemContent(item, padding), true))
        }
    }
}
