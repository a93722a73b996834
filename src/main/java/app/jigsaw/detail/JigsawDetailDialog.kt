package app.jigsaw.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.startup3.DetailViewModel
import com.renleria.puzzle.data.model.JigsawDetail

/** A picture chosen while shown opens its detail and level choice (the select route); the dialog then closes. */
@Composable
fun JigsawDetailDialog(modifier: Modifier, show: Boolean, jigsaw: JigsawDetail?, onDismissRequest: () -> Unit) {
    if (!show || jigsaw == null) return
    LaunchedEffect(jigsaw) {
        DetailViewModel.setJigsawDetail(jigsaw)
        onDismissRequest()
    }
}
