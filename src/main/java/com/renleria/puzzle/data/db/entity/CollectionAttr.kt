package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep

/**
 * A row of the CollectionAttr table; jsonText is the collection's bean as JSON.
 */
@Keep
data class CollectionAttr(
    val uuid: String,
    var modifyTime: Long,
    var unlock: Boolean,
    var jsonText: String
)
