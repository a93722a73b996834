/*
 * Wraps a RecyclerView row view together with the VariableMutator used to bind that row.
 */
package app.render.bridge

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(@JvmField val rootBinding: DividerKt, @JvmField val variableMutator: VariableMutator) :
    RecyclerView.ViewHolder(rootBinding)
