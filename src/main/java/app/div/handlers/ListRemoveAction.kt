/*
 * Removes the element at removeIdx from the list passed to invoke; an index outside the list makes
 * removeAt throw.
 */
package app.div.handlers

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ListRemoveAction(
    val removeIdx: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as MutableList<Any?>).removeAt(removeIdx)
    }
}
