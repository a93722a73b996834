/*
 * Renders a share-or-save dialog for one ListUiModel and routes each user action back to the
 * caller. ShareSaveDialogContent stacks four parts: a title row with a close icon, a square image
 * preview with a watermark drawn over it, a primary button, and a remove-watermark button.
 * RemoveWatermarkDialog shows that content only while two caller-owned states agree: showDialog is
 * true and dataState holds a model. On dismiss it clears both states, and the model is cleared
 * first. The caller fills dataState and sets showDialog to true to open the dialog.
 */
package app.library.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Iililli1lI
import androidx.compose.foundation.layout.IiiiiI1li
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.navigation.clickable
import app.div.handlers.TextUnitConverter
import app.jigsaw.JigsawHelper
import coil3.compose.AsyncImage
import dialogdata.ListUiModel
import widget.ButtonWithIconAndText
import app.resources.R
import app.theme.AppColors
import app.theme.AppFonts

object ShareSaveDialogs {
    @Composable
    fun ShareSaveDialogContent(
        data: ListUiModel,
        onClose: () -> Unit,
        onShare: (ListUiModel) -> Unit,
        onOpenPaywall: (ListUiModel) -> Unit,
    ) {
        // The flag picks one string that is used twice: once for the title and again for the
        // primary button label. For example, when isImage is false, both read R.string.save.
        val titleRes = if (data.isImage) R.string.share else R.string.save
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dialog_horizontal_padding))
                .fillMaxWidth()
                .IiiiiI1li(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dialog_title_padding_top),
                        bottom = dimensionResource(R.dimen.dialog_title_padding_bottom)
                    )
                    .fillMaxWidth()
                    .IiiiiI1li(),
            ) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .Iililli1lI(),
                    color = AppColors.TitleText,
                    fontSize = TextUnitConverter.dpToSp(dimensionResource(R.dimen.dialog_title_text_size)),
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.Default,
                )
                // The icon only forwards the tap to onClose. The content leaves it to the caller
                // to decide what closing means.
                IconImage(
                    R.drawable.icon_close,
                    Modifier
                        .align(Alignment.CenterEnd)
                        .size(dimensionResource(R.dimen.button_icon_size))
                        .clickable { onClose() },
                )
            }
            // aspectRatio(1f) makes the preview as tall as it is wide once the horizontal padding
            // is taken off. The clip comes after the sizing, so the rounded corners cut the image
            // itself.
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.share_save_dialog_image_padding_horizontal),
                        end = dimensionResource(R.dimen.share_save_dialog_image_padding_horizontal),
                        bottom = dimensionResource(R.dimen.share_save_dialog_image_padding_bottom)
                    )
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.share_save_dialog_image_round))),
            ) {
                // The image path is built from both the model's uuid and its source URL. With no
                // content description, the image carries no accessibility label. Crop scales the
                // image to cover the whole square, which may trim its edges.
                AsyncImage(
                    JigsawHelper.resolveResourcePath(data.detail.uuid, data.detail.bean.srcUrl),
                    null,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                )
                // This is declared after the AsyncImage in the same Box, so it is drawn on top of
                // the preview at the bottom centre.
                IconImage(
                    R.drawable.icon_watermark,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            end = dimensionResource(R.dimen.share_save_dialog_watermark_padding),
                            bottom = dimensionResource(R.dimen.share_save_dialog_watermark_padding)
                        )
                        .width(dimensionResource(R.dimen.share_save_dialog_watermark_width))
                        .height(dimensionResource(R.dimen.share_save_dialog_watermark_height)),
                )
            }
            PrimaryButton(
                Modifier.fillMaxWidth(),
                titleRes,
                color = AppColors.ColorTokens.primary,
                onClick = { onShare(data) },
            )
            // Tapping this button passes the same model to onOpenPaywall. The content does not
            // close itself first.
            ButtonWithIconAndText(
                Modifier
                    .padding(
                        top = dimensionResource(R.dimen.share_save_dialog_button_padding),
                        bottom = dimensionResource(R.dimen.share_save_dialog_button_padding_bottom)
                    )
                    .fillMaxWidth(),
                R.string.remove_watermark,
                0,
                R.drawable.icon_watch_ad_pink,
            ) { onOpenPaywall(data) }
        }
    }

    @Composable
    fun RemoveWatermarkDialog(
        showDialog: MutableState<Boolean>,
        dataState: MutableState<ListUiModel?>,
        confirmClick: (ListUiModel) -> Unit,
        removeWatermark: (ListUiModel) -> Unit,
    ) {
        // The value is read once into a local, so the null check below smart-casts it. The lambdas
        // then capture a non-null model.
        val data = dataState.value
        // Both conditions must hold. If showDialog is true but dataState is null, the else branch
        // sets showDialog back to false and nothing is drawn.
        if (showDialog.value && data != null) {
            // This flag is remembered only inside this branch. When the branch leaves composition,
            // the flag is dropped, so the next opening starts with false.
            val closeRequested = remember { mutableStateOf(false) }
            // The close icon's flag drives showKeyboard through negation, so a close request turns
            // it off. Clearing the states happens only in onDismiss.
            ProgressDialog(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppColors.DialogBackground,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.dialog_bg_round),
                            topEnd = dimensionResource(R.dimen.dialog_bg_round),
                        ),
                    ),
                showKeyboard = !closeRequested.value,
                properties = PopupProperties(LayoutDirection2.BOTTOM, fullWidth = true),
                onDismiss = {
                    dataState.value = null
                    showDialog.value = false
                },
            ) {
                // The share and paywall callbacks are forwarded as they are. Closing is handled
                // only through the local closeRequested flag.
                ShareSaveDialogContent(
                    data = data,
                    onClose = { closeRequested.value = true },
                    onShare = confirmClick,
                    onOpenPaywall = removeWatermark,
                )
            }
        } else {
            // Writing state here keeps showDialog in line with a missing model, so the dialog does
            // not stay flagged as open with nothing to show.
            showDialog.value = false
        }
    }
}
