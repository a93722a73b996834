// Stand-in for the androidx.recyclerview types the project names.
package androidx.recyclerview.widget

import android.view.View
import java.util.UUID

abstract class RecyclerView {
    abstract class ViewHolder(@JvmField val itemView: View)
}

interface ListUpdateCallback {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
    fun onMoved(fromPosition: Int, toPosition: Int)
    fun onChanged(position: Int, count: Int, payload: Any?)
}

object i1lLLiILI {
    /** A new random UUID string ([expression] names it for the null check). */
    @JvmStatic fun IlLL1ILilL(expression: String) = UUID.randomUUID().toString()
}
