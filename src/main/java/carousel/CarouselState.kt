package carousel

import androidx.compose.runtime.mutableStateOf

/** Scroll state of a carousel whose items share one size in pixels; scrollOffset moves them all. */
class CarouselState(private val size: Int) {
    val scrollOffset = mutableStateOf(0f)
    fun itemSize() = size
}
