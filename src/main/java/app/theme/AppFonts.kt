package app.theme

import androidx.compose.ui.text.font.FontFamily

/** AppTypography's families under the names screens use: rubik for text, DIN for numbers. */
object AppFonts {
    val appFontFamily: FontFamily = AppTypography.rubikFamily
    val primaryFontFamily = appFontFamily
    val Default = appFontFamily
}

object FontTokens {
    val labelFontFamily = AppFonts.appFontFamily
    val numberFontFamily: FontFamily = AppTypography.dinFamily
}

val AppFontFamily = AppFonts.appFontFamily
val RewardLabelFontFamily = AppFonts.appFontFamily
val RewardNumberFontFamily = FontTokens.numberFontFamily
