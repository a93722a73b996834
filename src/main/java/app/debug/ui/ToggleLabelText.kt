/*
 * Provides a singleton row label that shows a fixed text in bold at 16 sp, centred. Invoking it
 * runs the stored composable lambda with the caller's scope, composer and change flags. That is
 * the only way the label is drawn.
 */
package app.debug.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.collection.grid.ContentLambda

object ToggleLabelText : ContentLambda.Function3<RowScope, Composer, Int, Unit> {

	// Composable body, run through its compiled (scope, composer, changed) form.
	private val content: @Composable RowScope.() -> Unit = {
		Text(
			"确认切换",
			style = TextStyle(
				fontSize = 16.sp,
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
		// The row scope is passed on unchanged. The label therefore lays out as a child of the
		// caller's Row.
		@Suppress("UNCHECKED_CAST")
		(content as kotlin.Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, changed)
	}
}
