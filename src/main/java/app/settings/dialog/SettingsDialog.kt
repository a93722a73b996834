package app.settings.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.provider.LazyProvider
import app.resources.R

/** While [state] is true, asks whether to enter debug mode; either answer closes it, yes turns debug on. */
@Composable
fun SettingsDialog(state: MutableState<Boolean>, onDismiss: () -> Unit) {
    if (!state.value) return
    val close = { state.value = false; onDismiss() }
    Dialog(onDismissRequest = close) {
        Column {
            Text("Debug")
            Button(onClick = close) { Text(stringResource(R.string.cancel)) }
            Button(onClick = { LazyProvider(21)(); close() }) { Text("OK") }
        }
    }
}
