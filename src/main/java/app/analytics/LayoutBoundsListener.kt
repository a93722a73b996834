/*
 * Serves as a one-argument callback whose role is chosen by type. Type 0 takes a
 * DisposableEffectScope and returns an AdWrapper for the owner, and other types copy layout bounds
 * into the owner's edges.
 */
package app.analytics

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.i1iL1ILlll1lL
import app.anim.AnimatedBoxState

class LayoutBoundsListener(private val owner: AnimatedBoxState?, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            arg as DisposableEffectScope
            AdWrapper(owner, 0)
        }
        else -> {
            arg as LayoutCoordinates
            // With a null owner nothing is copied, but Unit is still returned.
            owner?.let {
                val b = i1iL1ILlll1lL(arg)
                val l = b.ILill1111LIIi(); val t = b.IlLL11iiiIlLL()
                it.right = b.i1lLLiILI_2; it.bottom = b.i1iL1ILlll1lL
                it.left = l; it.top = t
            }
            Unit
        }
    }
}
