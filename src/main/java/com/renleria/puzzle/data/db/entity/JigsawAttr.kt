/*
 * A picture's stored state, changed in place. updateProgress and clearProgress also stamp
 * modifyTime, accDuration leaves it alone, and copyAttr takes the other row's time.
 */
package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep

/**
 * A row of the JigsawAttr table; progress is a percentage and duration is in milliseconds.
 */
@Keep
data class JigsawAttr(
    val uuid: String,
    var modifyTime: Long = System.currentTimeMillis(),
    var duration: Long = 0L,
    var progress: Int = 0,
    var finished: Boolean = false,
    var piece: Int = 0,
    var watermark: Boolean = true,
    var unlock: Boolean = false
) {
    fun updateProgress(value: Int) {
        progress = value
        // finished follows the percentage: 100 or more marks the picture done, while 99 leaves it
        // unfinished.
        finished = value >= 100
        modifyTime = System.currentTimeMillis()
    }

    fun clearProgress() {
        progress = 0
        finished = false
        modifyTime = System.currentTimeMillis()
    }

    fun accDuration(millis: Long) {
        duration += millis
    }

    /**
     * Copies every field but uuid, so this row keeps its key while taking on the other row's
     * state.
     */
    fun copyAttr(other: JigsawAttr) {
        modifyTime = other.modifyTime
        duration = other.duration
        progress = other.progress
        finished = other.finished
        piece = other.piece
        watermark = other.watermark
        unlock = other.unlock
    }
}
