/*
 * Refreshes a separator layout's drawable from the style's drawable spec whenever invoked. Branch
 * 0 sets the line separator and any other branch sets the regular separator. The argument is
 * ignored, and the spec is turned into a drawable with the layout's display metrics and the stored
 * resolver.
 */
package app.render

import android.graphics.drawable.Drawable
import expressions.ValueResolver
import kotlin.jvm.internal.Lambda
import model.DrawableSpec
import model.SeparatorStyle
import util.ViewHelpers
import widgets.SeparatorLayout

class SeparatorDrawableUpdater : Lambda<Any?>, Function1<Any?, Any?> {
    constructor(style: SeparatorStyle?, parentResolver: ValueResolver, target: SeparatorLayout, resolver: ValueResolver, branch: Int) : super(1) {
        this.branch = branch
        this.style = style
        this.target = target
        this.resolver = resolver
    }
    @JvmField val branch: Int
    @JvmField val resolver: ValueResolver
    @JvmField val style: SeparatorStyle?
    @JvmField val target: SeparatorLayout
    override fun invoke(p1: Any?): Any? {
        when (this.branch) {
            0 -> {
                var drawable: Drawable? = null
                val style = this.style
                val drawableSpec: DrawableSpec?
                if (style != null) {
                    drawableSpec = style.drawableSpec
                } else {
                    drawableSpec = null
                }
                val layout = this.target
                // A null style, or a style with no spec, leaves drawable null, and that null is
                // still passed on, so the current line separator drawable is cleared rather than
                // kept.
                if (drawableSpec != null) {
                    // Display metrics are read from the layout's resources at invocation time, not
                    // at construction.
                    val displayMetrics = layout.resources.displayMetrics
                    drawable = ViewHelpers.toDrawable(drawableSpec, displayMetrics, this.resolver)
                }
                layout.setLineSeparatorDrawable(drawable)
                return Unit
            }
            else -> {
                var drawable: Drawable? = null
                val style = this.style
                val drawableSpec: DrawableSpec?
                if (style != null) {
                    drawableSpec = style.drawableSpec
                } else {
                    drawableSpec = null
                }
                val layout = this.target
                // Same conversion as branch 0; a missing spec likewise clears the separator
                // drawable.
                if (drawableSpec != null) {
                    val displayMetrics = layout.resources.displayMetrics
                    drawable = ViewHelpers.toDrawable(drawableSpec, displayMetrics, this.resolver)
                }
                layout.setSeparatorDrawable(drawable)
                return Unit
            }
        }
    }
}
