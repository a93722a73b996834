/*
 * Provides a singleton row label that shows its fixed text in bold at 12 sp, centred and in a set
 * colour. Its invoke forwards the caller's scope, composer and change flags unchanged, so the
 * label takes part in the caller's composition like an inline block.
 */
package app.debug.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.collection.grid.ContentLambda

object AddTenLabel : ContentLambda.Function3<RowScope, Composer, Int, Unit> {

	// Composable body, run through its compiled (scope, composer, changed) form.
	private val content: @Composable RowScope.() -> Unit = {
		Text(
			"激+10",
			style = TextStyle(
				color = Color(4294967295L),
				fontSize = 12.sp,
				fontWeight = FontWeight.Bold
			),
			textAlign = TextAlign.Companion.Center
		)
	}

	override fun invoke(
		scope: RowScope,
		composer: Composer,
		changed: Int,
	) {
		// The cast adds no arguments of its own. The composer and changed bits come from the
		// caller, so skipping and recomposition follow the caller's state.
		@Suppress("UNCHECKED_CAST")
		(content as kotlin.Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, changed)
	}
}
