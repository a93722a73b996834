/*
 * Gson-mapped condition holding an action code, a Long value and an equal code.
 */
package com.renleria.puzzle.bean.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class EventCondition(
    @JsonKey("action")
    val action: Int,
    @JsonKey("value")
    val value: Long,
    @JsonKey("equal")
    val equal: Int
)
