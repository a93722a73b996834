package app.settings

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.collection.grid.ContentLambda
import app.daily.handle
import app.daily.ui.DailyTodayCard
import com.renleria.puzzle.data.model.DailyDetail

/** Grid item bodies chosen by kind; 1 is the daily tab's "today" card (a tap opens the day). */
class SettingsSectionLambda(val kind: Int, val item: Any?, val padding: Rect) : ContentLambda.Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = DailyTodayCard(item as DailyDetail, padding) { handle(it) }
}
