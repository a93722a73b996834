/*
 * A server category: numeric id, uid, internal name and display name.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep

@Keep
data class CategoryBean(
    val id: Long,
    val categoryUid: String?,
    val categoryName: String?,
    val displayName: String?
)
