// Stand-in for androidx.constraintlayout.core.state: dimensions and references as plain values.
package androidx.constraintlayout.core.state

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

fun interface CorePixelDp { fun toPixels(dpValue: Float): Float }

/** A fixed size, or wrap content with a minimum [i1lLLiILI]. */
class Dimension private constructor(val fixed: Int?) {
    @JvmField var i1lLLiILI = 0
    fun i1lLLiILI(container: ConstraintWidgetContainer, orientation: Int) {}
    companion object {
        @JvmStatic fun i1iL1ILlll1lL(size: Int) = Dimension(size)
        @JvmStatic fun IlLL11iiiIlLL() = Dimension(null)
    }
}

class ConstraintReference {
    @JvmField var iIiIi1lLIl1 = Dimension.IlLL11iiiIlLL()
    @JvmField var ii11Iii1LII1l = Dimension.IlLL11iiiIlLL()
}
