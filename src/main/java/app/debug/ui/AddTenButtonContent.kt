/*
 * Supplies a composable content slot that takes a RowScope, the shape a Material3 Button expects,
 * and draws the label "插+10" as bold, centered, white 12sp text.
 */
package app.debug.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt.getSp

/**
 * Because this is an object, one shared instance serves every use, so no new lambda is allocated
 * on recomposition.
 */
internal object AddTenButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "插+10",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = getSp(12),
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
    }
}
