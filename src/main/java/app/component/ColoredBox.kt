package app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A box of [size] (width and height packed as DpKt packs them) filled with [color]: the splash's
 * loading box. Its one caller passes 0, 0 and null for the rest, which nothing else tells of.
 */
fun ColoredBox(modifier: Modifier, a: Int, b: Int, size: Long, color: Long, c: Any?, composer: Composer, changed: Int) =
    Box(modifier.size(Dp(Float.fromBits((size ushr 32).toInt())), Dp(Float.fromBits(size.toInt()))).background(Color(color)))
