package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * A row of the ProgressAttr table: a puzzle left unfinished; jsonText is its picture's bean as JSON.
 */
@Keep
data class ProgressAttr(
    val uuid: String,
    var modifyTime: Long,
    var finished: Boolean,
    var jsonText: String? = null
) {
    companion object {
        val gson = Gson()
    }
}
