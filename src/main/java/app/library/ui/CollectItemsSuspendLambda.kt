/*
 * Watches the item source through snapshotFlow and rebuilds a row list on each change: the source
 * object first, then its list split into column-count chunks. Each new result replaces the
 * contents of the caller's list.
 */
package app.library.ui

import androidx.compose.runtime.snapshotFlow

private suspend fun collectItems(
    source: ItemSource,
    items: MutableList<Any?>
) = snapshotFlow {
    val rstList = mutableListOf<Any?>()
    rstList.add(source.listSource)
    source.listSource?.list?.chunked(GridCellsConstants.getColumnCount())?.forEachIndexed() { index, itemBeans ->
        if (index == 0){
            itemBeans?.let { rstList.add(it) }
        }else{
            val rstItemBeans = mutableListOf<ProductImageBean?>()
            itemBeans?.forEachIndexed { j, productImageBean ->
                if (j == 0){
                    // A later one-bean chunk gets a trailing null slot, e.g. 5 beans in 2 columns
                    // give [a,b], [c,d], [e,null]; the first chunk is kept unchanged.
                    if (itemBeans.size == 1){
                        rstItemBeans.add(productImageBean)
                        rstItemBeans.add(null)
                    }else{
                        rstItemBeans.add(productImageBean)
                    }
                }else{
                    productImageBean?.let { rstItemBeans.add(it) }
                }
            }
            rstList.add(rstItemBeans)
        }
    }
    rstList
}.collect(){
    // Clearing first makes the list hold only the latest snapshot.
    items.clear()
    items.addAll(it)
}
