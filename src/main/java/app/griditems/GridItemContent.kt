package app.griditems

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.library.widget.IconImage
import com.renleria.puzzle.data.model.JigsawDetail

/** A picture cell of a lazy grid: the thumbnail of the state's list entry at the item's index; rect is the visible area. */
class GridItemContent(private val rect: Rect, private val state: State<*>) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) =
        IconImage(Modifier, (state.value as List<*>)[index] as JigsawDetail, false, rect)
}
