package grid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** Selection of a lazy grid: selectedItem is the chosen entry. */
class GridController(scope: CoroutineScope, gridState: LazyGridState, onSelect: (Any?) -> Unit) {
    val selectedItem = mutableStateOf<Any?>(null)
}

/** The grid's closing row across every column: its padding below the items. */
@Composable
fun FullSpanItem(padding: PaddingValues, controller: GridController) = Spacer(Modifier.padding(padding))
