package com.renleria.puzzle.game.core

import androidx.annotation.Keep

// 拆分结果项
@Keep
data class SplitItem(
    val lt: String, // 左上
    val rt: String, // 右上
    val lb: String, // 左下
    val rb: String, // 右下
    val cx: Int, // 中心点X
    val cy: Int  // 中心点Y
)
