package app.jigsaw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.guide.GuideState
import app.jigsaw.GridPosition
import app.library.widget.LoadingIndicator
import app.nav.navigateBack
import app.resources.DrawableIds
import app.resources.R
import com.renleria.puzzle.data.model.JigsawDetail

/** The detail's top bar: back to the screen before. */
@Composable
fun DetailTopBar(modifier: Modifier) = Box(modifier) {
    Image(painterResource(DrawableIds.icon_back_circle), null, Modifier.clickable { navigateBack() })
}

/** One entry per level (rows x cols), the chosen one marked, and the play button that the guide points at. */
@Composable
fun LevelSelector(detail: JigsawDetail, levels: List<GridPosition>, default: GridPosition, level: () -> GridPosition,
                  onSelect: (GridPosition) -> Unit, onStart: () -> Unit, guide: GuideState?) = Row {
    for (it in levels) Text((if (it == level()) "• " else "") + "${it.rows}x${it.cols}", Modifier.clickable { onSelect(it) })
    Text(stringResource(R.string.play), Modifier.clickable(onClick = onStart).onGloballyPositioned { guide?.target?.value = it.positionInRoot() })
}

/** The loading dialog while the picture downloads; dismissing it hides it and calls onDismiss. */
@Composable
fun DetailDialog(loading: MutableState<Boolean>, onDismiss: () -> Unit) {
    if (loading.value) Dialog({ loading.value = false; onDismiss() }) { LoadingIndicator(Modifier) }
}
