package app.daily.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.navigation.throttledClickable
import app.library.widget.IconImage
import com.renleria.puzzle.data.model.DailyDetail

/** A day of the daily grid: its picture under the day badge; a tap hands the day to [onClick]. */
@Suppress("UNCHECKED_CAST")
fun DetailItem(detail: DailyDetail, visibleRect: Rect, modifier: Modifier, onClick: Function1<*, *>, composer: Composer, changed: Int) =
    Box(modifier.aspectRatio(1f).throttledClickable { (onClick as (DailyDetail) -> Unit)(detail) }) {
        IconImage(Modifier.fillMaxSize(), detail, true, visibleRect)
        DayNumber(Modifier, detail.day)
    }
