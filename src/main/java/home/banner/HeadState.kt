package home.banner

import androidx.compose.runtime.MutableIntState

/**
 * The library header: the selected category and how far the header scrolls away (offset, negative
 * pixels, set when the strip is laid out).
 */
class HeadState(val indexState: MutableIntState, var offset: Int)

typealias BannerItem = HeadState
