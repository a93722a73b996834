/*
 * Shows a full-width confirmation popup: an image, a bold centered prompt, a confirm button and a
 * cancel button. ConfirmDialog reads the caller's showDialog state and, while it is true, hands
 * ProgressDialog a styled modifier, placement properties, a dismiss callback and
 * ConfirmDialogContent as its body. The content only reports clicks through its two callbacks. Two
 * flags are involved: showDialog is cleared only by the dismiss request, while a locally
 * remembered flag is cleared by cancel and passed to ProgressDialog.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.handlers.TextUnitConverter
import app.library.widget.IconImage
import app.library.widget.LayoutDirection2
import app.library.widget.PrimaryButton
import app.library.widget.ProgressDialog
import app.library.widget.SecondaryButton
import app.library.widget.PopupProperties
import app.resources.AppResources
import app.theme.AppColors

/**
 * The caller owns showDialog. Nothing is composed while it is false, and setting it true from
 * outside is the only way to open the popup.
 */
@Composable
fun ConfirmDialog(showDialog: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    if (showDialog.value) {
        // This state is remembered inside the if, so it is dropped whenever showDialog turns false
        // and starts at true again the next time the branch runs.
        val openDialogCustom = remember { mutableStateOf(true) }
        // Only topStart and topEnd get the dialog_bg_round radius, so the bottom corners of the
        // background stay square.
        val modifier = Modifier
            .fillMaxWidth()
            .background(
                AppColors.ColorTokens.background,
                RoundedCornerShape(
                    dimensionResource(AppResources.DimenIds.dialog_bg_round),
                    dimensionResource(AppResources.DimenIds.dialog_bg_round)
                )
            )
        val popupProperties = PopupProperties(LayoutDirection2.BOTTOM, fullWidth = true)
        val booleanValue = openDialogCustom.value
        // Dismissing clears the caller's showDialog, which removes the whole branch and so also
        // drops openDialogCustom.
        val onDismissRequest: () -> Unit = { showDialog.value = false }
        // The arguments are positional: the modifier, the local flag read just above, the
        // placement properties and the dismiss callback, followed by the content lambda.
        ProgressDialog(
            modifier,
            booleanValue,
            popupProperties,
            onDismissRequest,
        ) {
            // Cancel only sets the local flag to false. showDialog stays true, so the branch stays
            // composed and the remembered flag keeps its false value until showDialog itself is
            // cleared. Confirm is forwarded unchanged and changes neither flag.
            ConfirmDialogContent(onConfirmClick) { openDialogCustom.value = false }
        }
    }
}

/**
 * Holds no state of its own and reports button presses only through its two callbacks.
 */
@Composable
fun ConfirmDialogContent(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Children stack top to bottom in call order (image, prompt, primary button, secondary
    // button), and the column's height follows their total.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // The image is centered horizontally and cropped to fill a square of
        // select_confirm_dialog_image_size.
        IconImage(
            AppResources.DrawableIds.select_confirm_dialog_image,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(AppResources.DimenIds.select_confirm_dialog_image_padding_top))
                .size(dimensionResource(AppResources.DimenIds.select_confirm_dialog_image_size)),
            ContentScale.Crop
        )
        // The font size is stored as a dimension resource in dp and converted with
        // TextUnitConverter.dpToSp before use.
        Text(
            text = stringResource(AppResources.StringIds.select_confirm_text),
            modifier = Modifier.padding(
                start = dimensionResource(AppResources.DimenIds.select_confirm_dialog_text_padding_horizontal),
                top = dimensionResource(AppResources.DimenIds.select_confirm_dialog_text_padding_top),
                end = dimensionResource(AppResources.DimenIds.select_confirm_dialog_text_padding_horizontal)
            ),
            color = AppColors.ColorTokens.textPrimary,
            fontSize = TextUnitConverter.dpToSp(dimensionResource(AppResources.DimenIds.select_confirm_dialog_text_size)),
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight.Bold, fontFamily = AppColors.FontTokens.fontFamily)
        )
        // Uses the same default_button_margin and default_button_height as the cancel button, so
        // both buttons match in width and height; only their top padding differs.
        PrimaryButton(
            Modifier
                .padding(
                    start = dimensionResource(AppResources.DimenIds.default_button_margin),
                    top = dimensionResource(AppResources.DimenIds.select_confirm_dialog_confirm_button_padding_top),
                    end = dimensionResource(AppResources.DimenIds.default_button_margin)
                )
                .fillMaxWidth()
                .height(dimensionResource(AppResources.DimenIds.default_button_height)),
            AppResources.StringIds.select_start_new,
            color = AppColors.ColorTokens.primary,
            onClick = { onConfirmClick() }
        )
        // Only this last child has bottom padding, which sets the gap below the end of the column.
        SecondaryButton(
            Modifier
                .padding(
                    start = dimensionResource(AppResources.DimenIds.default_button_margin),
                    top = dimensionResource(AppResources.DimenIds.select_confirm_dialog_cancel_button_padding_top),
                    end = dimensionResource(AppResources.DimenIds.default_button_margin),
                    bottom = dimensionResource(AppResources.DimenIds.select_confirm_dialog_cancel_button_padding_bottom)
                )
                .fillMaxWidth()
                .height(dimensionResource(AppResources.DimenIds.default_button_height)),
            AppResources.StringIds.cancel,
            Color(Color.Transparent),
            false,
            { onCancelClick() }
        )
    }
}
