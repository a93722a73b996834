/*
 * One-argument function whose public constructors fix its kind: JsonArrayMutator builds the (idx,
 * value) form to write into the received list, and the (handler, idx) form ignores the argument
 * and calls handler with idx.
 */
package app.div.handlers

import callbacks.IntCallback

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// kind 0 stores extra at index in the list; kind 1 passes index to the callback
class ValueAction private constructor(
    val kind: Int,
    val index: Int,
    val extra: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    constructor(
        idx: Int,
        value: Any?,
    ) : this(0, idx, value)

    constructor(
        handler: IntCallback,
        idx: Int,
    ) : this(1, idx, handler)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Sets an existing slot rather than inserting, so index must already be inside the
            // list.
            0 -> {
                (p1 as MutableList<Any?>)[index] = extra
            }
            else -> {
                (extra as IntCallback).invoke(index)
            }
        }
    }
}
