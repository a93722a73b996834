package app.ui.unit

import androidx.compose.ui.unit.Dp
import app.div.handlers.toTextUnit

/** A dp dimension to sp. */
fun Dp.getSp() = toTextUnit()
