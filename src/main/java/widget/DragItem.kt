package widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import dialogdata.EventPayload

/** The reward popup's body: its title, the coins and the claim button; it raises the sheet once shown and lowers it on claim. */
@Composable
fun DragItem(onConfirmClick: (EventPayload) -> Unit, eventPayload: EventPayload, keyboardController: MutableState<Boolean>) {
    LaunchedEffect(Unit) { keyboardController.value = true }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (eventPayload.textResId != 0) Text(stringResource(eventPayload.textResId))
        Text("+${eventPayload.coins}")
        ButtonWithIconAndText(text = StringIds.claim) {
            keyboardController.value = false
            onConfirmClick(eventPayload)
        }
    }
}
