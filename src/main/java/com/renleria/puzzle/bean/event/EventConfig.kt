/*
 * Gson-mapped event config: a key, behavior and platform codes, and a nullable EventCondition
 * list.
 */
package com.renleria.puzzle.bean.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * behavior is read from the JSON key "behavoir", spelled exactly so.
 */
@Keep
data class EventConfig(
    @JsonKey("key")
    val key: String?,
    @JsonKey("behavoir")
    val behavior: Int,
    @JsonKey("platform")
    val platform: Int,
    @JsonKey("conditions")
    val conditions: List<EventCondition>?
)
