/*
 * kotlinx-serializable revenue condition; absent fields fall back to their defaults, and behavior
 * stays mutable.
 */
package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RevenueCondition(
    val action: Int = -1,
    val value: Double = 0.0,
    val equal: Int = 0,
    var behavior: Int = -1
)
