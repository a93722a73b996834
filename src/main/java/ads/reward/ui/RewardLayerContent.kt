/*
 * Draws a full-screen reward overlay inside an AnimatedVisibility host: a title, a coin image with
 * an optional number image stacked on it, and two claim buttons. Everything depends on
 * rewardState, and when it is null the lambda composes nothing at all. Both buttons hand the same
 * rewardState back to the caller through onClaimX3 or onClaim, so the caller decides what claiming
 * does.
 */
package ads.reward.ui

import reward.EventPayload
import reward.RewardLayerMappings
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.collection.grid.ContentLambda
import app.compose.navigation.clickableNoIndication
import app.library.widget.AppDivider
import app.library.widget.ButtonWithIconAndText
import app.library.widget.IconImage
import app.library.widget.TextButton
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Holds no state of its own, so each recomposition reads rewardState and the two callbacks from
 * these constructor values.
 */
class RewardLayerContent(
    val rewardState: EventPayload?,
    val onClaimX3: (EventPayload) -> Unit,
    val onClaim: (EventPayload) -> Unit,
) : ContentLambda<AnimatedVisibilityScope> {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // The null check gates the divider as well. Inside, the code reads rewardState directly,
        // and the smart cast on this val makes it non-null.
        rewardState?.let {
            AppDivider(RewardLayerParts.dividerContent)

            // Full-screen layer that swallows clicks behind it
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoIndication { }
                    .background(AppColors.rewardBackground)
            ) {
                // Centered in the overlay and sized to its children, so the content stays a
                // compact block whatever the screen size.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A textResId of 0 is treated as no title: stringResource would throw for id
                    // 0, so the Text shows an empty string instead.
                    val katText = if (rewardState.textResId != 0) stringResource(rewardState.textResId) else ""
                    // The font size takes the number from a dimension resource and reinterprets it
                    // as sp, so a value of 20dp becomes 20.sp and scales with the user's font
                    // setting. maxLines = 1 cuts longer titles to a single line.
                    Text(
                        text = katText,
                        modifier = Modifier
                            .padding(dimensionResource(DimenIds.default_button_margin))
                            .wrapContentSize(),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = dimensionResource(DimenIds.reward_layer_title_text_size).value.sp,
                            fontFamily = AppTypography.titleFontFamily,
                            fontWeight = FontWeight.W600,
                            color = AppColors.textColor
                        )
                    )

                    // Stacks the number image over the coin image. The coin image's top padding
                    // shifts it down, while the number stays centered in the Box.
                    Box(modifier = Modifier.wrapContentSize()) {
                        IconImage(
                            id = DrawableIds.reward_coins_image,
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(DimenIds.reward_layer_coins_image_padding_top)
                                )
                                .width(dimensionResource(DimenIds.reward_layer_coins_image_width))
                                .height(dimensionResource(DimenIds.reward_layer_coins_image_height)),
                        )

                        // Looks up the number drawable by numberKey. A key absent from
                        // numberDrawables gives null, and then only the coins are shown.
                        val numberRes = RewardLayerMappings.numberDrawables[rewardState.numberKey]

                        numberRes?.let { nama ->
                            IconImage(
                                id = nama,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .width(dimensionResource(DimenIds.reward_layer_number_text_image_width))
                                    .height(dimensionResource(DimenIds.reward_layer_number_text_image_height)),
                            )
                        }
                    }

                    // Runs the buttons with p1 as receiver, so any call in this block that needs
                    // an AnimatedVisibilityScope resolves against it.
                    p1.apply {
                        // Passes the whole rewardState to onClaimX3, and the top padding separates
                        // this button from the coin image.
                        ButtonWithIconAndText(
                            text = StringIds.claim_x3,
                            icon = DrawableIds.icon_watch_ad_white,
                            onClick = { onClaimX3(rewardState) },
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(DimenIds.default_button_margin))
                                .padding(top = dimensionResource(DimenIds.reward_layer_claim_x3_padding_top))
                                .fillMaxWidth()
                        )

                        // Plain claim button under the x3 button, with the same horizontal margin
                        // so both span the same width.
                        TextButton(
                            text = StringIds.claim,
                            onClick = { onClaim(rewardState) },
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(DimenIds.default_button_margin))
                                .padding(top = dimensionResource(DimenIds.default_horizontal_margin))
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
