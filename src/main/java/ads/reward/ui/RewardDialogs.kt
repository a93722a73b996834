/*
 * Draws the coin reward dialogs in Compose. `showRewardDialog` first checks `showDialog` and the
 * payload, then hosts a bottom-anchored, full-width `ProgressDialog` whose body is `DragItem`.
 * `DragItem` receives the payload, the confirm callback and a visibility state it may change.
 * Dismissing runs `DialogStateAction` case 0, which writes false to `showDialog`, so the next
 * recomposition takes the early return. `showRewardDialogContent` is a separate stateless layout:
 * a close icon, a coin image overlaid with a number image, a title, a message and a watch button,
 * each forwarding clicks to the callbacks passed in.
 */
@file:JvmName("RewardDialogs")

package ads.reward.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.navigation.appClickable
import dialogdata.EventPayload
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import theme.AppColors
import theme.AppFonts
import units.UnitConverter
import widget.ButtonWithIconAndText
import widget.DragItem
import app.library.widget.IconImage
import app.library.widget.LayoutDirection2
import app.library.widget.PopupProperties
import app.library.widget.ProgressDialog

// 金币相关弹窗

/**
 * 领取奖励弹窗
 *
 * @param showDialog 显示状态
 * @param eventPayload 事件数据
 * @param onConfirmClick 领取按钮
 */
@Composable
fun showRewardDialog(
    showDialog: MutableState<Boolean>,
    eventPayload: EventPayload?,
    onConfirmClick: (EventPayload) -> Unit
) {
    // Clears the flag whenever there is nothing to show, so a true flag paired with a null payload
    // is reset rather than left set. Nothing is emitted in that case.
    if (!showDialog.value || eventPayload == null) {
        showDialog.value = false
        return
    }
    // This state is owned here and handed to DragItem, which can change it. ProgressDialog reads
    // it as showKeyboard (the sheet's visibility) on every recomposition, so it starts shown.
    val keyboardController = remember {
        mutableStateOf(true)
    }
    // Only the two top corners are rounded with `dialog_bg_round`. The bottom corners stay square,
    // matching the popup pinned to the bottom edge at full width below.
    val coinDialogModifier = Modifier.fillMaxWidth()
        .background(
            AppColors.dialogBackground,
            RoundedCornerShape(
                dimensionResource(id = DimenIds.dialog_bg_round),
                dimensionResource(id = DimenIds.dialog_bg_round),
                0.dp,
                0.dp
            )
        )
    val properties = PopupProperties(
        LayoutDirection2.BOTTOM,
        fullWidth = true
    )
    // Keyed on the `showDialog` object, so the same action instance is reused across
    // recompositions until a different state is passed. Its case 0 writes false to `showDialog`.
    val onDismiss = remember(showDialog) {
        DialogStateAction(showDialog, 0)
    }
    // `keyboardController.value` is read during composition, so when `DragItem` changes it, this
    // function recomposes and passes the new visibility to `ProgressDialog`.
    ProgressDialog(
        modifier = coinDialogModifier, showKeyboard = keyboardController.value,
        properties = properties,
        onDismiss = { onDismiss() }, content = {
            DragItem(
                onConfirmClick = onConfirmClick,
                eventPayload = eventPayload,
                keyboardController = keyboardController
            )
        }
    )
}

/**
 * 领取奖励弹窗
 */
@Composable
fun showRewardDialogContent(
    onWatchClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // `horizontalMargin` sets the close icon's sides and the button's end. `horizontalPadding`
    // sets the texts' sides and the button's start, so the button's two horizontal insets can
    // differ.
    val horizontalMargin = dimensionResource(id = DimenIds.default_horizontal_margin)
    val horizontalPadding = dimensionResource(id = DimenIds.dialog_horizontal_padding)
    val columnModifier = Modifier.fillMaxWidth().wrapContentHeight()
    // Children default to start alignment, and each child then overrides it with its own `align`,
    // either End or CenterHorizontally.
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click wrapper is remembered per `onCloseClick`, so a new lambda is made only when
        // the callback instance changes.
        IconImage(
            res = DrawableIds.icon_close,
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = horizontalMargin, top = horizontalPadding, end = horizontalMargin)
                .size(size = dimensionResource(id = DimenIds.reward_dialog_coins_close_size))
                .appClickable(
                    onClick = remember(onCloseClick) {
                        { onCloseClick() }
                    }
                )
        )
        // The image area has a fixed width and height from dimensions, and its top gap comes from
        // `reward_dialog_coins_image_padding_top`.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(
                        id = DimenIds.reward_dialog_coins_image_padding_top
                    )
                )
                .width(dimensionResource(id = DimenIds.reward_dialog_coins_image_width))
                .height(dimensionResource(id = DimenIds.reward_dialog_coins_image_height))
        ) {
            IconImage(
                res = DrawableIds.reward_coins_image,
                modifier = Modifier.fillMaxSize()
            )
            // Drawn after the coin image, so it paints on top of it, pinned to the bottom centre
            // of the box at its own fixed size.
            IconImage(
                res = DrawableIds.icon_reward_10,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(dimensionResource(id = DimenIds.reward_dialog_number_text_image_width))
                    .height(
                        dimensionResource(
                            id = DimenIds.reward_dialog_number_text_image_height
                        )
                    )
            )
        }
        // The font size is stored as a dp dimension and converted with `UnitConverter.dpToSp`. The
        // message below follows the same pattern and is also centre-aligned across lines.
        Text(
            text = stringResource(id = StringIds.reward_coins_dialog_title),
            color = AppColors.dialogText,
            fontSize = UnitConverter.dpToSp(
                dimensionResource(
                    id = DimenIds.reward_dialog_coins_title_text_size
                )
            ),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.appFontFamily,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = horizontalPadding,
                    top = dimensionResource(
                        id = DimenIds.reward_dialog_coins_title_padding_top
                    ),
                    end = horizontalPadding
                )
                .wrapContentHeight()
        )
        Text(
            text = stringResource(id = StringIds.reward_coins_dialog_text),
            color = AppColors.dialogText,
            fontSize = UnitConverter.dpToSp(
                dimensionResource(
                    id = DimenIds.reward_dialog_coins_msg_text_size
                )
            ),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.appFontFamily,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = horizontalPadding,
                    top = dimensionResource(
                        id = DimenIds.reward_dialog_coins_msg_padding_top
                    ),
                    end = horizontalPadding
                )
                .wrapContentHeight(),
            textAlign = TextAlign.Center
        )
        // The top and bottom paddings both reuse the `confirm_button_padding_top` dimension. The
        // click wrapper is remembered per `onWatchClick`, like the close icon's.
        ButtonWithIconAndText(
            text = StringIds.reward_coins_dialog_button_text,
            iconRightId = DrawableIds.icon_watch_ad_white,
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    top = dimensionResource(
                        id = DimenIds.reward_dialog_coins_confirm_button_padding_top
                    ),
                    end = horizontalMargin,
                    bottom = dimensionResource(
                        id = DimenIds.reward_dialog_coins_confirm_button_padding_top
                    )
                )
                .wrapContentWidth()
                .fillMaxWidth(),
            onClick = remember(onWatchClick) {
                { onWatchClick() }
            }
        )
    }
}
