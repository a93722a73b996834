package com.renleria.puzzle.bean

import androidx.annotation.Keep

/**
 * type: 1 store, 2 opens url, 3 none, 4 collection JSON in detail, 5 and 7 picture JSON in detail.
 */
@Keep
data class BannerBean(
    val type: Int,
    val url: String?,
    val image: String?,
    val detail: String?
)
