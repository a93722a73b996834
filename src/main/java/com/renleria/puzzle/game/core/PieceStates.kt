@file:JvmName("PieceStates")
package com.renleria.puzzle.game.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

// PieceItem's drawn offset as a state the board recomposes on
fun offsetState(x: Int, y: Int) = mutableStateOf(IntOffset(x, y))

fun MutableState<IntOffset>.update(x: Int, y: Int) {
    value = IntOffset(x, y)
}
