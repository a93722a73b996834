// Stand-in for androidx.constraintlayout.core.state: dimensions and references as plain values.
package androidx.constraintlayout.core.state

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

fun interface CorePixelDp { fun toPixels(dpValue: Float): Float }

/** A fixed size, or wrap content with a minimum [mMin]. */
class Dimension private constructor(val fixed: Int?) {
    @JvmField var mMin = 0
    fun i1lLLiILI(container: ConstraintWidgetContainer, orientation: Int) {}
    companion object {
        @JvmStatic fun createFixed(size: Int) = Dimension(size)
        @JvmStatic fun createWrap() = Dimension(null)
    }
}

class ConstraintReference {
    @JvmField var mHorizontalDimension = Dimension.createWrap()
    @JvmField var mVerticalDimension = Dimension.createWrap()
}
