/*
 * kotlinx-serializable revenue config; platform has no default, so input lacking it fails
 * decoding.
 */
package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RevenueConfig(
    val key: String = "",
    val behavior: Int = -1,
    val platform: Int,
    val conditions: List<RevenueCondition> = listOf(),
)
