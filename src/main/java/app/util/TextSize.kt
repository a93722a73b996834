package app.util

import androidx.compose.ui.unit.Dp
import app.div.handlers.toTextUnit

/** A dp dimension to sp. */
fun Dp.toSp() = toTextUnit()
