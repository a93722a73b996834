/*
 * Builds a debug panel inside a box: a heading, two full-width outlined text fields and a row of
 * two buttons. The two MutableState fields are the shared state. Each text field displays one
 * state and hands edits to a remembered CollectionSelectHandler built from that state and a
 * numeric tag. Both button handlers are ActionLambda instances that receive both states, so they
 * see whatever text was typed last. The caller must provide the scope, composer and change flags
 * through invoke.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.collection.grid.ContentLambda
import app.library.widget.ActionLambda
import app.jigsaw.ui2.CollectionSelectHandler

class DebugPanelContent(
	val titleState: MutableState<String>,
	val bodyState: MutableState<String>,
) : ContentLambda.Function3<BoxScope, Composer, Int, Unit> {

	// Composable body, run through its compiled (scope, composer, changed) form.
	private val content: @Composable BoxScope.() -> Unit = {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text("FCM Message Test", style = TextStyle(
				color = Color(4281545523L),
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium
			)
			)
			// titleState.value is read during composition, so every write to it recomposes this
			// field with the new text. The handler is remembered, so the instance tagged 10
			// survives recomposition.
			OutlinedTextField(
				value = titleState.value,
				onValueChange = remember { CollectionSelectHandler(titleState, 10) },
				modifier = Modifier.fillMaxWidth(),
				label = DebugPanelSingletons.titleLabel,
			)
			// This field is wired like the title field but bound to bodyState. Its remembered
			// handler is tagged 11, which keeps the two handlers distinct.
			OutlinedTextField(
				value = bodyState.value,
				onValueChange = remember { CollectionSelectHandler(bodyState, 11) },
				modifier = Modifier.fillMaxWidth(),
				label = DebugPanelSingletons.bodyLabel,
			)
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Companion.Top
			) {
				// Both click handlers are built from the same two states and differ only in their
				// tags, 4 and 5. Each is remembered once for this position in the composition.
				Button(
					onClick = remember { ActionLambda(titleState, bodyState, 4) },
					content = DebugPanelSingletons.primaryButtonContent
				)
				Button(
					onClick = remember { ActionLambda(titleState, bodyState, 5) },
					content = DebugPanelSingletons.secondaryButtonContent
				)
			}
		}
	}

	override fun invoke(
		scope: BoxScope,
		composer: Composer,
		changed: Int,
	) {
		// The cast forwards the BoxScope along with the composer and change flags, so the Column
		// lays out inside the caller's box.
		@Suppress("UNCHECKED_CAST")
		(content as kotlin.Function3<BoxScope, Composer, Int, Unit>).invoke(scope, composer, changed)
	}
}
