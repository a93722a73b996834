/*
 * Short names for the text unit converter, and conversion from Dp to sp.
 */
package units

import androidx.compose.ui.unit.Dp
import app.div.handlers.toTextUnit

typealias UnitConverter = app.div.handlers.TextUnitConverter

fun Dp.toSp() = toTextUnit()
