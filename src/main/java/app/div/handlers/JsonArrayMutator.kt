/*
 * Runs as a one-argument function on a JSONArray: it checks targetIdx against the array length,
 * reports a failure through AppContextHolder.reportError with divView, and otherwise returns what
 * IlILI1li gives for the array and a ValueAction that stores newValue at targetIdx.
 */
package app.div.handlers

import host.MutationHost

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import org.json.JSONArray

// Replaces the element at targetIdx, or reports an out-of-range index and leaves the array as is
class JsonArrayMutator(
    val targetIdx: Int,
    val divView: MutationHost,
    val mutationKey: String,
    val newValue: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        var json = p1 as JSONArray
        val size = json.length()
        // Example: with size 3, indexes 0 to 2 pass, while -1 or 3 are rejected.
        if (targetIdx < 0 || targetIdx >= size) {
            val e = IndexOutOfBoundsException(
                androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(
                    targetIdx,
                    "Index out of bound (",
                    ") for mutation ",
                ).append(mutationKey).append(" (").append(size).append(')').toString(),
            )
            AppContextHolder.reportError(divView, e)
            return json
        }
        return com.facebook.appevents.iLIIL1IiL1i.IlILI1li(json, ValueAction(targetIdx, newValue))
    }
}
