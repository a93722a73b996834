package com.renleria.puzzle.game.core

import androidx.annotation.Keep

// 小矩形数据
@Keep
data class SplitRect(
    val id: String,
    val x: Int, // 矩形左上角X坐标
    val y: Int, // 矩形左上角Y坐标
    val w: Int, // 矩形宽度
    val h: Int  // 矩形高度
)
