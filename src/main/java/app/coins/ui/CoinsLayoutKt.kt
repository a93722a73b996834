/*
 * Builds the coin balance bar: a full-width row holding a coin icon, the bold balance text and an
 * add icon over a white pill. When enabled is true, layout callbacks send the row's window
 * position and the coin icon's bounds to AnalyticsRegistry through ScenePositionListener. When
 * onBalanceClick is given, a click goes to it through a throttled handler.
 */
package app.coins.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.navigation.clickableNoIndication
import app.compose.navigation.throttledClickableDelay
import app.library.widget.IconPlacer
import app.coins.scene.AnalyticsEvent
import app.resources.R
import app.theme.AppTypography
import app.div.handlers.TextUnitConverter

@Composable
fun CoinsLayout(
    modifier: Modifier,
    scene: AnalyticsEvent,
    enabled: Boolean = true,
    balance: Int,
    onBalanceClick: (() -> Unit)? = null,
) {
    // Without a callback the row still gets a click handler, but its action is empty.
    val _modifier = if (onBalanceClick != null) modifier.throttledClickableDelay(
        onClick = onBalanceClick
    )
    else modifier.clickableNoIndication(onClick = {})
    // This is the dp number of the add icon size; CircleBackgroundDraw scales it by
    // DensityHolder.scaleFactor.
    val addIconSize = dimensionResource(R.dimen.coins_layout_icon_add_size).value
    // Caps the shown text: 9999 prints as is, and 10000 prints 9999+.
    val balanceString = if (balance > 9999) "9999+" else "$balance"
    // Index 0 records only the row's position. The background is drawn from the add icon size, so
    // the pill starts one icon radius in from the left edge and runs to the right edge.
    Row(
        modifier = _modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.top_bar_height))
            .onGloballyPositioned(ScenePositionListener(enabled, scene, 0))
            .drawBehind(CircleBackgroundDraw(addIconSize)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index 1 stores this icon's position and size, not only its position.
        IconPlacer.placeIcon(
            res = R.drawable.icon_coins_small,
            modifier = Modifier
                .size(dimensionResource(R.dimen.coins_layout_icon_size))
                .onGloballyPositioned(ScenePositionListener(enabled, scene, index = 1))
        )
        Text(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.coins_layout_item_margin)
                )
                .wrapContentSize(),
            text = balanceString,
            color = Color.Black,
            fontSize = TextUnitConverter.toSp(dimensionResource(R.dimen.coins_layout_text_size)),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.mainFontFamily
        )
        IconPlacer.placeIcon(
            res = R.drawable.icon_coins_add,
            modifier = Modifier
                .size(dimensionResource(R.dimen.coins_layout_icon_add_size))
        )
    }
}
