/*
 * Builds the body of a box-scoped composable for editing an App ID: a title, a numeric text field
 * and two buttons stacked in a centered column. The caller supplies one MutableState<String>. The
 * field shows it, CollectionSelectHandler receives its edits, and both DialogStateAction buttons
 * get the same state.
 */
package app.debug.ui

import ads.reward.ui.DialogStateAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnitKt.getSp
import app.jigsaw.ui2.CollectionSelectHandler

/**
 * The caller keeps ownership of the state. invoke reads state.value during composition, so Compose
 * redraws the field whenever that value changes.
 */
internal class AppIdSwitchContent(private val state: MutableState<String>) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "切换AppID",
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontSize = getSp(16),
                    fontWeight = FontWeight.Medium
                )
            )
            // KeyboardType.Number only asks the soft keyboard for digits, so non-digit text can
            // still reach the change handler.
            OutlinedTextField(
                value = state.value,
                onValueChange = CollectionSelectHandler(state, 9),
                modifier = SizeKt.FillWholeMaxWidth,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Row(modifier = SizeKt.FillWholeMaxWidth, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The two buttons get the same state and differ only in their integer argument and
                // their label.
                Button(onClick = DialogStateAction(state, 5), content = ButtonLabels.firstLabel)
                Button(onClick = DialogStateAction(state, 6), content = ButtonLabels.secondLabel)
            }
        }
    }
}
