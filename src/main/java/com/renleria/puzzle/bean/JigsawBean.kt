package com.renleria.puzzle.bean

import androidx.annotation.Keep

/**
 * One server picture; onlineDate is in seconds.
 */
@Keep
data class JigsawBean(
    val id: Long,
    val uuid: String,
    val categoryNames: String?,
    var thumbUrl: String?,
    val cornerMarker: Int?,
    val unlockType: Int?,
    val srcUrl: String?,
    val onlineDate: Long?
)
