/*
 * Provides a reusable row label that shows a fixed, bold, centred 12 sp text in an explicit
 * colour. Calling the singleton like any three-argument function passes the row scope, composer
 * and change flags straight into the stored composable lambda.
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

object AddFiveCentsLabel : ContentLambda.Function3<RowScope, Composer, Int, Unit> {

	// Composable body, run through its compiled (scope, composer, changed) form.
	private val content: @Composable RowScope.() -> Unit = {
		Text(
			"+ 0.05$",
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
		// The unchecked cast holds because a composable lambda takes the composer and change flags
		// as trailing parameters. Calling it without them would bypass the composer the runtime
		// needs.
		@Suppress("UNCHECKED_CAST")
		(content as kotlin.Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer, changed)
	}
}
