package app.div.handlers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** The text-size conversions of PendingPostQueue under the names screens call. */
object TextUnitConverter {
    fun toSp(dp: Dp) = dp.toTextUnit()
    /** Compiled form: dp as a float, sp as a packed long. */
    fun toSp(dp: Float) = Dp(dp).toTextUnit().packedValue
    fun dpToSp(dp: Dp) = dp.toTextUnit()
    fun pxToSp(px: Int) = TextUnit(PendingPostQueue.toTextUnit(px))
    @JvmName("dpToSpExt") fun Dp.toSp() = toTextUnit()

    object AppContextHolder {
        fun toSp(dp: Dp) = dp.toTextUnit()
    }
}
