/*
 * Turns a Throwable into a suffix beginning with " - ", with the layout chosen by variant; the
 * companion holds one shared instance per variant.
 */
package app.render.bridge

import app.error.AppError
import diagnostics.DetailTracker
import kotlin.jvm.internal.Lambda

class ThrowableFormatter(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (this.variant) {
            0 -> {
                val th = arg as Throwable
                val describe = DetailTracker.describe(th)
                // Only AppError gets its code, so code 42 yields " - 42: " followed by the
                // description.
                if (th is AppError) {
                    " - ${th.errorCode}: $describe"
                } else {
                    " - $describe"
                }
            }
            1 -> {
                " - " + DetailTracker.describe(arg as Throwable)
            }
            else -> {
                // Any other variant, including stringSink's 2, ignores its argument and returns
                // Unit.
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val detailedFormatter: ThrowableFormatter = ThrowableFormatter(1, 0)

        @JvmField
        val simpleFormatter: ThrowableFormatter = ThrowableFormatter(1, 1)

        @JvmField
        val stringSink: ThrowableFormatter = ThrowableFormatter(1, 2)
    }
}
