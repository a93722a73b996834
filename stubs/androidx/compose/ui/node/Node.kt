// Stand-in for Jetpack Compose ui.node: the layout node's constructor and setters; no node is ever created.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        /** Constructor, then the setters of measure policy, locals, key hash and modifier. */
        @JvmField val i1iL1ILlll1lL: () -> ComposeUiNode = { error("No layout nodes in this stand-in") }
        @JvmField val ILill1111LIIi: ComposeUiNode.(MeasurePolicy) -> Unit = {}
        @JvmField val II1IlLi1iL: ComposeUiNode.(CompositionLocalMap) -> Unit = {}
        @JvmField val iLIIL1IiL1i: ComposeUiNode.(Int) -> Unit = {}
        @JvmField val IlLL11iiiIlLL: ComposeUiNode.(Modifier) -> Unit = {}
    }
}
