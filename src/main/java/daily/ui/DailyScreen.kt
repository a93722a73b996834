/*
 * Builds the daily tab from DailyViewModel's state flow, which is collected only while the
 * lifecycle is active. The days are laid out in a grid with as many columns as currentLayout
 * gives.
 */
package daily.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.daily.ui.TitleBar
import app.grid.ListItemState
import app.layout.currentLayout
import app.paging.state.DailyUiState
import app.screen.ScreenSize
import com.renleria.puzzle.data.model.DailyDetail
import saveable.StateHolderSaveable

/** The home's daily tab: the title over the days; the first page loads on entry, the grid's end asks for the next, and the load events reach the grid's list state. */
@Composable
fun DailyScreen() {
    val viewModel = viewModel<DailyViewModel>()
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val days = remember { derivedStateOf { (state.value as? DailyUiState)?.items.orEmpty() as List<DailyDetail> } }
    val columns = currentLayout()
    // Remembered once, so it keeps the screen size read at the first composition.
    val bounds = remember { Rect(0, 0, ScreenSize.screenWidth, ScreenSize.screenHeight) }
    val listState = ListItemState(rememberLazyGridState())
    // Both effects are keyed on Unit, so they start once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) { IntentThunk(viewModel, 0)() }
    LaunchedEffect(Unit) { LoadStateCollector(viewModel, StateHolderSaveable(mutableStateOf(null)), listState)(this) }
    Column(Modifier.fillMaxSize()) {
        TitleBar()
        LazyVerticalGrid(GridCells.Fixed(columns), state = listState.gridState) {
            DailyGridContent(days, columns, bounds)(this)
            // This last item is composed only when the grid reaches its end. Because it is keyed
            // on the day count, it fires again each time a new page makes the list longer.
            item { LaunchedEffect(days.value.size) { SwitchLambda(viewModel, 0)(null) } }
        }
    }
}
