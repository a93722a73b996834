/*
 * Reapplies one expression-driven property of an input view each time it is invoked, with branch
 * selecting highlight color, hint, maximum length or maximum lines. The argument is ignored, and
 * the expression is evaluated again against the stored resolver on every call.
 */
package app.render

import android.text.InputFilter
import com.yandex.div.core.view2.divs.widgets.DivInputView
import expressions.ValueExpression
import expressions.ValueResolver
import kotlin.jvm.internal.Lambda

class InputViewUpdater : Lambda<Any?>, Function1<Any?, Any?> {
    constructor(view: DivInputView, valueSource: ValueExpression<*>, resolver: ValueResolver, branch: Int) : super(1) {
        this.branch = branch
        this.view = view
        this.valueSource = valueSource
        this.resolver = resolver
    }
    @JvmField val branch: Int
    @JvmField val resolver: ValueResolver
    @JvmField val valueSource: ValueExpression<*>
    @JvmField val view: DivInputView
    override fun invoke(p1: Any?): Any? {
        when (this.branch) {
            0 -> {
                val intValue = (this.valueSource.evaluate(this.resolver) as Number).toInt()
                this.view.setHighlightColor(intValue)
                return Unit
            }
            1 -> {
                val hint = this.valueSource.evaluate(this.resolver) as String
                this.view.setInputHint(hint)
                return Unit
            }
            2 -> {
                val longValue = (this.valueSource.evaluate(this.resolver) as Number).toLong()
                // Clamp the value into the Int range.
                val high = longValue shr 31
                val length = if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE)
                        else longValue.toInt()
                // The new one-element array replaces every filter the view had, so any other input
                // filters are dropped on each update.
                val filters = arrayOf(InputFilter.LengthFilter(length))
                this.view.setFilters(filters)
                return Unit
            }
            else -> {
                val longValue = (this.valueSource.evaluate(this.resolver) as Number).toLong()
                // Clamp the value into the Int range.
                val high = longValue shr 31
                // Same clamping as the length branch; for example, a value below Int.MIN_VALUE
                // becomes Int.MIN_VALUE.
                val maxLines = if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE)
                        else longValue.toInt()
                this.view.setMaxLines(maxLines)
                return Unit
            }
        }
    }
}
