/*
 * Composable UI for a reward-selection panel: a square card shows a jigsaw thumbnail with a mask
 * overlay, optional save/share icons and a progress indicator, above a white rounded bar with a
 * label, a coin icon and the current grid position as text. RewardPanel's custom Layout measures
 * the card and the bar with loosened constraints and stacks them, centred. RewardItem and
 * RewardSelectBar each call the current-position provider while composing, and RewardItem compares
 * the result's level with the initial position to decide whether the extras are shown.
 */
package app.dialog

import app.jigsaw.GridPosition
import app.library.widget.ProgressIndicator
import app.library.widget.ResourceImage
import app.resources.AppResources
import app.theme.RewardLabelFontFamily
import app.theme.RewardNumberFontFamily
import app.theme.RewardTextColor
import app.div.handlers.toTextUnit
import app.image.newImageRequestBuilder
import app.compose.navigation.appClickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.AsyncImage
import com.renleria.puzzle.data.model.JigsawDetail

@Composable
private fun RewardTitle(text: () -> String) {
    // The local val shadows the lambda parameter, so from here on `text` is the String the lambda
    // returned.
    val text = text()
    Text(
        text = text,
        color = RewardTextColor,
        fontSize = dimensionResource(AppResources.DimenIds.select_reward_icon_text_size).toTextUnit(),
        fontWeight = FontWeight.Medium,
        fontFamily = RewardNumberFontFamily,
    )
}

@Composable
fun RewardPanel(
    modifier: Modifier,
    detail: JigsawDetail,
    initRowCol: GridPosition,
    curRowColProvider: () -> GridPosition,
    onShareSaveClick: (JigsawDetail) -> Unit
) {
    // Content order fixes the measurables' order: index 0 is RewardItem and index 1 is
    // RewardSelectBar, so reordering these calls swaps the placeables below.
    Layout(
        content = {
            RewardItem(detail, initRowCol, curRowColProvider, onShareSaveClick)
            RewardSelectBar(curRowColProvider)
        },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) { measurables, constraints ->
        // Item on top, select bar centred below it
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Zeroing the minimums lets each child measure smaller than the parent's minimum (the
        // wrap-content bar, for instance), while the maximums still cap both children.
        val placeables = measurables.map { it.measure(looseConstraints) }
        val item = placeables[0]
        val bar = placeables[1]
        // Example: item 300 wide, bar 180 wide, constraints 0..320 gives width 300, and the bar is
        // then placed at x = (300 - 180) / 2 = 60.
        val width = maxOf(item.width, bar.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        // The stack height is coerced into the constraints, so if item plus bar exceed maxHeight
        // the reported height is smaller than the placed content.
        val height = (item.height + bar.height).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            // placeRelative mirrors the x offset in right-to-left layouts, and the item sits at
            // the top edge.
            item.placeRelative((width - item.width) / 2, 0)
            // The bar starts exactly at the item's bottom edge, with no gap.
            bar.placeRelative((width - bar.width) / 2, item.height)
        }
    }
}

@Composable
fun RewardSelectBar(rowColProvider: () -> GridPosition) {
    // Calling the provider here reads the position while this bar composes.
    val rowCol = rowColProvider()
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .shadow(
                dimensionResource(AppResources.DimenIds.elevation_value),
                RoundedCornerShape(dimensionResource(AppResources.DimenIds.select_reward_round))
            )
            .background(
                Color.White,
                RoundedCornerShape(dimensionResource(AppResources.DimenIds.select_reward_round))
            )
            .padding(
                horizontal = dimensionResource(AppResources.DimenIds.select_reward_padding_horizontal),
                vertical = dimensionResource(AppResources.DimenIds.select_reward_padding_vertical)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One line and a maximum width keep a long localized label from widening the bar.
        Text(
            text = stringResource(AppResources.StringIds.select_reward),
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(max = dimensionResource(AppResources.DimenIds.select_reward_text_max_width)),
            color = RewardTextColor,
            fontSize = dimensionResource(AppResources.DimenIds.select_reward_text_size).toTextUnit(),
            fontWeight = FontWeight.Bold,
            fontFamily = RewardLabelFontFamily,
            maxLines = 1
        )
        ResourceImage(
            id = AppResources.DrawableIds.icon_coins_big,
            modifier = Modifier
                .padding(horizontal = dimensionResource(AppResources.DimenIds.select_reward_item_padding))
                .size(dimensionResource(AppResources.DimenIds.select_reward_icon_size)),
            contentScale = ContentScale.Fit
        )
        // The string template renders whatever GridPosition's toString returns.
        RewardTitle {
            "$rowCol"
        }
    }
}


@Composable
fun RewardItem(
    detail: JigsawDetail,
    initRowCol: GridPosition,
    curRowColProvider: () -> GridPosition,
    onShareSaveClick: (JigsawDetail) -> Unit
) {
    val context = LocalContext.current
    // The request is keyed on uuid only, so a new thumbUrl arriving with the same uuid keeps the
    // earlier request.
    val imageRequest = remember(detail.uuid) {
        newImageRequestBuilder(context)
            .data(detail.bean.thumbUrl)
            .build()
    }
    val rowCol = curRowColProvider()
    // Only the level is compared; a changed position with the same level still counts as
    // unchanged.
    val hasChange = rowCol.level != initRowCol.level
    // aspectRatio(1f) makes the card a square whose side is the available width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(1f),
    ) {
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        // Box draws children in order, so this mask, chosen by the current position, is layered
        // over the thumbnail.
        ResourceImage(
            id = rowCol.maskResId,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        // Save and share appear only for a finished puzzle whose level the user has not changed
        // away from the initial one.
        if (detail.attr.finished && !hasChange) Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .wrapContentWidth(),
        ) {
            ResourceImage(
                id = AppResources.DrawableIds.icon_save,
                modifier = Modifier
                    .appClickable { onShareSaveClick(detail) }
                    .padding(
                        top = dimensionResource(AppResources.DimenIds.select_save_share_padding),
                        end = dimensionResource(AppResources.DimenIds.select_save_share_padding)
                    )
                    .size(dimensionResource(AppResources.DimenIds.select_save_share_size)),
                contentScale = ContentScale.Fit
            )
            // This icon calls the same onShareSaveClick callback as the save icon, so the caller
            // cannot tell which of the two was tapped.
            ResourceImage(
                id = AppResources.DrawableIds.icon_share,
                modifier = Modifier
                    .appClickable { onShareSaveClick(detail) }
                    .padding(
                        top = dimensionResource(AppResources.DimenIds.select_save_share_padding),
                        end = dimensionResource(AppResources.DimenIds.select_save_share_padding)
                    )
                    .size(dimensionResource(AppResources.DimenIds.select_save_share_size)),
                contentScale = ContentScale.Fit
            )
        }
        // The indicator appears only for positive progress at the initial level, and it receives
        // progress through a lambda rather than as a value.
        if (detail.attr.progress > 0 && !hasChange) ProgressIndicator(
            Modifier.align(Alignment.BottomCenter),
            false
        ) { detail.attr.progress }
    }
}
