/*
 * A server collection: its ids, a nullable name and two image URLs.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep

@Keep
data class CollectionBean(
    val id: Long,
    val uuid: String,
    val collectionName: String?,
    val imageUrl: String?,
    val displayImageUrl: String?
)
