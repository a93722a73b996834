package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * config holds the backend settings that applyConfig reads by key.
 */
@Keep
data class InitBean(
    val bannerList: List<BannerBean>?,
    val categoryList: List<CategoryBean>?,
    val config: JsonObject?
)
