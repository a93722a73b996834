package spans

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** A grid item's span; kind 2 (the only one used) takes the whole line. */
class SpanLambda(kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope) = GridItemSpan(p1.maxLineSpan)
}
