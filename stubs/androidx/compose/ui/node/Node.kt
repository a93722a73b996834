// Stand-in for Jetpack Compose ui.node: the layout node's constructor and setters; no node is ever created.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        /** Constructor, then the setters of measure policy, locals, key hash and modifier. */
        @JvmField val Constructor: () -> ComposeUiNode = { error("No layout nodes in this stand-in") }
        @JvmField val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = {}
        @JvmField val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = {}
        @JvmField val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}
        @JvmField val SetModifier: ComposeUiNode.(Modifier) -> Unit = {}
    }
}
