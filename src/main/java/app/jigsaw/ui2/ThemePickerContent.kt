/*
 * Covers the screen with a layer that handles pointer input and places a rounded, shadowed panel
 * near the top-right corner, below the app bar, holding a three-column grid of theme entries. The
 * boolean state goes only to the pointer handler. The theme list, the selection callback and the
 * accent style go only to the lambda that fills the grid, and colors supplies just the panel
 * background.
 */
package app.jigsaw.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import contentlambda.ScopedContent
import app.compose.navigation.insetsPadding as insetPadding
import app.resources.DimenIds as DimenValue
import SYTEDOR.SplashStyle

class ThemePickerContent(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val colors: SplashStyle,
    @JvmField val themes: List<*>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val accent: SplashStyle,
) : ScopedContent {
    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        // PickerPointerInput is a suspend block over the pointer scope of the full-screen overlay
        @Suppress("UNCHECKED_CAST")
        val pointerHandler = remember(state) {
            PickerPointerInput(state, null) as suspend PointerInputScope.() -> Unit
        }
        // pointerInput is keyed on Unit, so its coroutine starts once and is not restarted when a
        // later recomposition remembers a new handler for a different state.
        Box(
            modifier = Modifier.fillMaxSize().pointerInput(Unit, pointerHandler)
        ) {
            val topBar = dimensionResource(DimenValue.top_bar_height)
            val appBar = dimensionResource(DimenValue.top_bar_padding)
            val layout = dimensionResource(DimenValue.play_theme_picker_padding_top)
            // The panel's top offset adds the top bar height, its padding and the picker's own top
            // padding. For example, 56dp, 8dp and 12dp place it 76dp down, measured below the
            // insets applied first.
            val appBarLayout = topBar + appBar + layout
            // Shadow comes before background and uses the same shape, so the shadow follows the
            // rounded outline, and wrapContentSize lets the panel take the grid's size.
            Box(
                modifier = Modifier
                    .insetPadding()
                    .padding(top = appBarLayout, end = dimensionResource(DimenValue.default_horizontal_margin))
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .shadow(
                        elevation = dimensionResource(DimenValue.elevation_value),
                        shape = RoundedCornerShape(dimensionResource(DimenValue.play_theme_picker_round))
                    )
                    .background(
                        color = colors.palette.pickerBackground,
                        shape = RoundedCornerShape(dimensionResource(DimenValue.play_theme_picker_round))
                    )
            ) {
                // Fixed(3) splits the fixed width into three equal columns, so seven themes fill
                // rows of 3, 3 and 1; the content lambda is rebuilt only when themes, onSelect or
                // accent change.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(dimensionResource(DimenValue.play_theme_content_padding)).width(dimensionResource(DimenValue.play_theme_picker_width)).wrapContentHeight(),
                    content = remember(themes, onSelect, accent) { PlayFunctionLambda(themes, onSelect, accent) as LazyGridScope.() -> Unit }
                )
            }
        }
    }
}
