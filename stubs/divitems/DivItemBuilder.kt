// Stand-in for DivKit's child-item helpers (renamed copy).
package divitems

import div.DivBase
import div.DivNode
import expressions.ExpressionResolver

class DivItem(val div: DivNode, val resolver: ExpressionResolver)

object DivItemBuilder {
    /** A container's children, each with the resolver it is evaluated with. */
    fun buildItems(container: DivBase, resolver: ExpressionResolver) =
        container.items.filterNotNull().map { DivItem(it, resolver) }

    fun nonNullItems(grid: DivBase) = grid.items.filterNotNull()
}
