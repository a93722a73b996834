/*
 * Wraps the packed values of ColorTokens, imported as Tokens, into Compose Color objects once,
 * when the object initializes. Many names alias the same value so each screen keeps its own name.
 * Nested objects group theme-style colour and font names, and the top-level values give button and
 * reward defaults.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme.ColorTokens as Tokens

/** ColorTokens as Compose colours under the names screens use (progress colours stay packed longs). */
object AppColors {
    val background = Color(Tokens.colorBackground)
    val backgroundColor = background
    val pageBackground = background
    /**
     * JvmName stops this getter clashing on the JVM with pageBackground's getPageBackground;
     * DialogBackground below does the same.
     */
    @get:JvmName("getPageBackgroundAlias") val PageBackground = background
    val screenBackground = background
    val contentBackground = background
    val surface = Color(Tokens.surface)
    val surfaceVariant = Color(Tokens.colorHighlight)
    val white = Color(Tokens.colorWhite)
    val cardBackground = white
    val dialogBackground = white
    @get:JvmName("getDialogBackgroundAlias") val DialogBackground = white
    val textPrimary = Color(Tokens.colorTextPrimary)
    val TitleText = textPrimary
    val dialogText = textPrimary
    val rewardBackground = Color(Tokens.colorOverlay)
    val textColor = white
    val progressBackground = Tokens.colorScrim
    val progressText = Tokens.colorWhite

    /**
     * This nested object shares the ColorTokens name, so inside AppColors only the Tokens alias
     * reaches the packed token values.
     */
    object ColorTokens {
        /**
         * Here background is white, unlike AppColors.background, which comes from the background
         * token.
         */
        val background = AppColors.white
        val surface = AppColors.surface
        val onSurface = Color(Tokens.colorOnSurface)
        val onSurfaceVariant = Color(Tokens.colorTextSecondary)
        val primary = Color(Tokens.colorAccent)
        val textPrimary = AppColors.textPrimary
        val titleText = textPrimary
        val textColor = textPrimary
        val textSecondary = onSurfaceVariant
        val tabBackground = primary
        val tabContainer = Color(Tokens.colorTransparent)
        val tabTextUnselected = Color(Tokens.colorTabTextDim)
        val cardBackground = AppColors.white
        val ButtonBackground = primary
        val ButtonContent = AppColors.white
        val codeText = AppColors.white
        val markerBottomImage = tabContainer
    }

    /**
     * Its names use the full path to the top-level AppTypography, because this nested object
     * shadows that name inside AppColors.
     */
    object AppTypography {
        val fontFamily: FontFamily = app.theme.AppTypography.rubikFamily
        val monthFont = fontFamily
        val dayNumberFont: FontFamily = app.theme.AppTypography.dinFamily
    }

    object FontTokens {
        val fontFamily: FontFamily = app.theme.AppTypography.rubikFamily
    }
}

val DefaultButtonBackgroundColor = AppColors.ColorTokens.primary
val DefaultButtonTextColor = AppColors.white
val SecondaryButtonBackgroundColor = AppColors.white
val SecondaryButtonTextColor = AppColors.ColorTokens.primary
val RewardTextColor = AppColors.textPrimary
