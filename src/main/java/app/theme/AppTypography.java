/*
 * Builds the app's fonts and text styles once at class load. Two font families, rubik and DIN,
 * each get three resource fonts at Normal, Medium and Bold weight. The text styles then combine
 * the rubik family with colours from ColorTokens and with sizes read as dimension pixels and
 * turned into text units. A Material 3 Typography is built from three further styles in the
 * default font family. Because ScreenSize is read here, it must be ready before this class is
 * first used.
 */
package app.theme;

import app.div.handlers.PendingPostQueue;

import app.resources.Dimens;
import app.resources.FontIds;

import app.screen.ScreenSize;

import app.timing.DimenIds;

import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFont;

import kotlin.collections.CollectionsKt;

public abstract class AppTypography {
    public static final FontListFontFamily dinFamily;

    public static final long textColorTertiary;

    public static final FontListFontFamily rubikFamily;

    public static final TextStyle settingsItemStyle;

    public static final TextStyle settingsSwitchStyle;

    static {
        int nativeFont = FontIds.rubik_regular;
        // Despite the names, bold holds Normal, bold2 holds Medium and bold3 holds Bold; all three
        // are reused for the DIN family and for the styles below.
        FontWeight bold = FontWeight.Normal;
        ResourceFont fontKt = FontKt.Font(nativeFont, bold);
        int nativeFont2 = FontIds.rubik_medium;
        FontWeight bold2 = FontWeight.Medium;
        ResourceFont fontKt2 = FontKt.Font(nativeFont2, bold2);
        int nativeFont3 = FontIds.rubik_bold;
        FontWeight bold3 = FontWeight.Bold;

        rubikFamily = new FontListFontFamily(CollectionsKt.listOf(new Font[]{fontKt, fontKt2, FontKt.Font(nativeFont3, bold3)}));
        dinFamily = new FontListFontFamily(CollectionsKt.listOf(new Font[]{FontKt.Font(FontIds.din_regular, bold), FontKt.Font(FontIds.din_medium, bold2), FontKt.Font(FontIds.din_bold, bold3)}));

        // Each size is a dimension resource in pixels converted by PendingPostQueue.toTextUnit;
        // color is also reused for settingsItemStyle.
        long textSize = PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(Dimens.title_text_size));
        long color = ColorTokens.colorTextPrimary;
        FontFamily fontFamily = rubikFamily;
        titleStyle = new TextStyle(color, textSize, bold2, fontFamily, 0L, 0, 0L, 16777176);

        long textSize2 = PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(Dimens.tab_text_size));
        // textSizeSelected holds a colour, not a size; selected and unselected tabs share one size
        // and differ in colour and in weight, bold3 against bold2.
        long textSizeSelected = ColorTokens.colorTabText;
        tabSelectedStyle = new TextStyle(textSizeSelected, textSize2, bold3, fontFamily, 0L, 0, 0L, 16777176);

        long textSize3 = PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(Dimens.tab_text_size));
        long tabTextDim = ColorTokens.colorTabTextDim;
        tabStyle = new TextStyle(tabTextDim, textSize3, bold2, fontFamily, 0L, 0, 0L, 16777176);

        long settingsTextSize = PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(Dimens.settings_item_text_size));
        settingsItemStyle = new TextStyle(color, settingsTextSize, bold, fontFamily, 0L, 0, 0L, 16777176);

        long switchTextSize = PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(Dimens.settings_item_switch_text_size));
        long switchTextColor = ColorTokens.colorWhite;
        settingsSwitchStyle = new TextStyle(switchTextColor, switchTextSize, bold2, fontFamily, 0L, 0, 0L, 16777176);

        // Reads colorTextTertiary, which ColorTokens sets equal to colorBackground.
        textColorTertiary = ColorTokens.colorTextTertiary;

        accentColor = ColorKt.Color(4286482050L);

        DefaultFontFamily fontFamilyDefault = FontFamily.Default;
        // These three styles use the default family rather than rubik, all at Medium weight.
        TextStyle style6 = new TextStyle(0L, PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(DimenIds.dp_16)), bold2, fontFamilyDefault, 0L, 0, 0L, 16777177);
        TextStyle style7 = new TextStyle(0L, PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(DimenIds.dp_22)), bold2, fontFamilyDefault, 0L, 0, 0L, 16777177);
        TextStyle style8 = new TextStyle(0L, PendingPostQueue.toTextUnit(ScreenSize.getDimenPixels(DimenIds.dp_11)), bold2, fontFamilyDefault, 0L, 0, 0L, 16777177);

        // The styles go in by position: style7 (dp_22), then style6 (dp_16), then style8 (dp_11).
        typography = new Typography(style7, style6, style8, 15807);
    }

    public static final long accentColor;

    public static final TextStyle titleStyle;

    public static final TextStyle tabSelectedStyle;

    public static final TextStyle tabStyle;

    public static final Typography typography;

    // The families under the names other screens use: rubik for text, DIN for numbers.
    public static final FontFamily fontFamily = rubikFamily;
    /**
     * These initializers run after the static block, which assigns rubikFamily and dinFamily; the
     * compiler rejects reading those blank finals above it.
     */
    public static final FontFamily mainFontFamily = rubikFamily;
    public static final FontFamily titleFontFamily = rubikFamily;
    public static final FontFamily LabelFontFamily = rubikFamily;
    public static final FontFamily inProgressFontFamily = rubikFamily;
    public static final FontFamily IBM_Plex_Sans_Condensed_BOLD = rubikFamily;
    public static final FontFamily NumberFontFamily = dinFamily;
    public static final FontFamily progressFontFamily = dinFamily;
}
