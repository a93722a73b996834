/*
 * Adds one lazy-list item per entry in items, with item keys and item content produced by lambdas
 * built over that same list, the spacing and the start and end padding.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import dispatcher.OneArgumentLambda

class ThemeRowContent(
    @JvmField val items: PersistentList<*>,
    @JvmField val itemSpacing: Float,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val tokens = items.size
        val calendar = OneArgumentLambda(items, 1)
        val awsMediaProvider = LayoutItem2(items, itemSpacing, startPadding, endPadding)
        // The count is taken from items.size, so an empty list adds no items.
        p1.items(count = tokens, key = calendar, itemContent = awsMediaProvider)
    }
}
