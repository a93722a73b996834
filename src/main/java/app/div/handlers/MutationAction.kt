/*
 * Two function objects that change collections in place. MutationAction passes an array whose
 * length admits its index to iLIIL1IiL1i.IlILI1li with a lambda that removes that element;
 * otherwise it logs an out-of-bounds error against target and returns the array unchanged.
 * ListSetAction replaces one slot of a list and hands the list to an items view.
 */
package app.div.handlers

import app.div.view.Div2View
import app.widget.ItemsView
import com.facebook.appevents.iLIIL1IiL1i
import org.json.JSONArray

class MutationAction(val index: Int, val target: Div2View, val data: String) : (JSONArray) -> JSONArray {
    override fun invoke(array: JSONArray): JSONArray {
        val length = array.length()
        // The valid range is 0 until length: length 3 accepts 0 to 2, and 3 or -1 falls to the
        // logging branch.
        if (index >= 0 && index < length) {
            return iLIIL1IiL1i.IlILI1li(array) { it.remove(index) }
        } else {
            AppContextHolder.logError(
                target,
                IndexOutOfBoundsException("Index out of bound ($index) for mutation $data (${array.length()})")
            )
        }
        return array
    }
}

class ListSetAction(
    val list: ArrayList<String>,
    val index: Int,
    val data: ItemsView
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // An index outside the list throws here, before setItems runs.
        list[index] = p1
        data.setItems(list)
    }
}
