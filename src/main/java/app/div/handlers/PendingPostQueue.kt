package app.div.handlers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.screen.ScreenSize

/** Text sizes from dimensions: sp is pixels over density times font scale (ScreenSize). */
object PendingPostQueue {
    /** Pixels to a packed sp TextUnit. */
    @JvmStatic fun toTextUnit(px: Int) = (px / (ScreenSize.density * ScreenSize.fontScale)).sp.packedValue
}

/** A dp dimension (pixels over density) to sp. */
fun Dp.toTextUnit() = (value / ScreenSize.fontScale).sp
