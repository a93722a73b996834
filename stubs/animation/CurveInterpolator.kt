// Stand-in for DivKit's animation interpolators (renamed copy): CSS-style cubic-bezier easings, and
// an overshooting spring when no curve is given.
package animation

import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.PathInterpolator

class CurveInterpolator(type: Int = SPRING) : Interpolator {
    private val curve: Interpolator = when (type) {
        EASE -> PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        EASE_IN -> PathInterpolator(0.42f, 0f, 1f, 1f)
        EASE_OUT -> PathInterpolator(0f, 0f, 0.58f, 1f)
        EASE_IN_OUT -> PathInterpolator(0.42f, 0f, 0.58f, 1f)
        else -> OvershootInterpolator()
    }

    override fun getInterpolation(input: Float) = curve.getInterpolation(input)

    companion object {
        private const val SPRING = 0
        const val EASE = 1
        const val EASE_IN = 2
        const val EASE_OUT = 3
        const val EASE_IN_OUT = 4
    }
}
