package app.jigsaw.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.collection.grid.ContentLambda
import app.daily.ui.MonthName
import com.renleria.puzzle.data.model.DailyDetail

/** Grid item bodies chosen by kind; 3 is the daily tab's month title. */
class SettingsItemLambda(val item: Any?, val kind: Int) : ContentLambda.Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = MonthName(item as DailyDetail)
}
