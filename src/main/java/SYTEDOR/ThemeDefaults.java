/*
 * Builds the six fixed splash styles the app offers. Each style is a SplashStyle that combines a
 * ThemeInfo (numeric id, icon, check icon, check border color), a ThemeColors palette and a
 * ThemeIcons set of drawable ids. All six are created once in the static initializer and exposed
 * as public final fields, which ThemeRegistry gathers into a list and searches by id. The
 * initializer reuses a few local variables from one theme to the next, so each must be reassigned
 * before the theme that reads it. The ids run from 1001 to 1006, and a stored theme choice is
 * matched against them.
 */
package SYTEDOR;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.theme.ColorTokens;
import app.resources.DrawableIds;

public abstract class ThemeDefaults {

   /**
    * Each field is assigned only in the static block below. The ids are pinkTheme 1001, blueTheme
    * 1002, darkTheme 1003, themeFour 1004, themeFive 1005 and themeSix 1006, so the field order
    * here is not the id order.
    */
   public static final SplashStyle blueTheme;
   public static final SplashStyle darkTheme;
   public static final SplashStyle pinkTheme;
   public static final SplashStyle themeFive;
   public static final SplashStyle themeFour;
   public static final SplashStyle themeSix;


   static {
      // The first three themes have no background image (0).
      ThemeIcons icons = new ThemeIcons(
         0, DrawableIds.icon_back_circle, DrawableIds.play_icon_clear_normal, DrawableIds.play_icon_border_selected, DrawableIds.play_icon_border_normal, DrawableIds.play_icon_view_normal, DrawableIds.play_icon_view_selected, DrawableIds.play_icon_viewer_close_black, DrawableIds.play_icon_theme_normal, DrawableIds.play_icon_theme_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      // All six themes use ColorTokens.colorAccent as the check border color and
      // play_theme_check_pink as the check icon; only the icon, the palette and the icon set
      // differ between them.
      long color = ColorTokens.colorAccent;
      // The pink theme (id 1001) is also ThemeRegistry's default and fallback. Its palette starts
      // with ColorTokens.colorBackground, puts the accent in the tenth of eleven slots and fills
      // most of the other slots with white.
      pinkTheme = new SplashStyle(new ThemeInfo(1001, DrawableIds.play_theme_1, DrawableIds.play_theme_check_pink, color), new ThemeColors(ColorTokens.colorBackground, ColorTokens.colorWhite, ColorTokens.colorWhite, ColorTokens.colorWhite, ColorTokens.colorWhite, androidx.compose.ui.graphics.ColorKt.Color(536870912), androidx.compose.ui.graphics.ColorKt.Color(805306368), ColorTokens.colorWhite, ColorTokens.colorWhite, color, ColorTokens.colorWhite), icons);
      // A fresh ThemeIcons instance is built for each theme even when its ids match the previous
      // set, so no two themes share an icon object.
      icons = new ThemeIcons(
         0, DrawableIds.icon_back_circle, DrawableIds.play_icon_clear_normal, DrawableIds.play_icon_border_selected, DrawableIds.play_icon_border_normal, DrawableIds.play_icon_view_normal, DrawableIds.play_icon_view_selected, DrawableIds.play_icon_viewer_close_black, DrawableIds.play_icon_theme_normal, DrawableIds.play_icon_theme_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      color = ColorTokens.colorAccent;
      int themeIcon = DrawableIds.play_theme_2;
      int checkIcon = DrawableIds.play_theme_check_pink;
      long baseColor = ColorTokens.colorWhite;
      // The blue theme (id 1002) differs from pink only in its icon and in palette slots one, six
      // and seven, which take literal color values.
      blueTheme = new SplashStyle(new ThemeInfo(1002, themeIcon, checkIcon, color), new ThemeColors(ColorKt.Color(4282533732L), baseColor, baseColor, baseColor, baseColor, androidx.compose.ui.graphics.ColorKt.Color(1342177280), androidx.compose.ui.graphics.ColorKt.Color(1073741824), baseColor, baseColor, color, baseColor), icons);
      // From here color no longer holds the accent token. The dark theme passes ColorTokens.colorAccent
      // directly for its check border and accent slot, and uses color only for two of its own
      // color slots.
      color = Color.i1iL1ILlll1lL;
      // The dark theme switches to the white back circle, the dark variants of the clear, border,
      // view and theme icons, and the white viewer close icon; it keeps the same two tips icons.
      icons = new ThemeIcons(
         0, DrawableIds.icon_back_circle_white, DrawableIds.play_icon_clear_dark_normal, DrawableIds.play_icon_border_dark_selected, DrawableIds.play_icon_border_dark_normal, DrawableIds.play_icon_view_dark_normal, DrawableIds.play_icon_view_dark_selected, DrawableIds.play_icon_viewer_close_white, DrawableIds.play_icon_theme_dark_normal, DrawableIds.play_icon_theme_dark_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      themeIcon = DrawableIds.play_theme_3;
      checkIcon = DrawableIds.play_theme_check_pink;
      baseColor = ColorTokens.colorWhite;
      // The dark theme (id 1003) puts one literal color in slots one and five and another in slots
      // two to four. Slots eight and nine take the Color.i1iL1ILlll1lL value held in color, slot
      // ten takes the accent and slot eleven takes white.
      darkTheme = new SplashStyle(
         new ThemeInfo(1003, themeIcon, checkIcon, ColorTokens.colorAccent), new ThemeColors(ColorKt.Color(4280756776L), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(4280756776L), androidx.compose.ui.graphics.ColorKt.Color(1342177280), androidx.compose.ui.graphics.ColorKt.Color(1073741824), color, color, ColorTokens.colorAccent, baseColor), icons
      );
      // From theme four on, the first ThemeIcons argument is a background drawable (play_bg_4,
      // play_bg_5, play_bg_6) instead of 0, and the remaining icons are the light set used by the
      // first two themes.
      icons = new ThemeIcons(
         DrawableIds.play_bg_4, DrawableIds.icon_back_circle, DrawableIds.play_icon_clear_normal, DrawableIds.play_icon_border_selected, DrawableIds.play_icon_border_normal, DrawableIds.play_icon_view_normal, DrawableIds.play_icon_view_selected, DrawableIds.play_icon_viewer_close_black, DrawableIds.play_icon_theme_normal, DrawableIds.play_icon_theme_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      themeIcon = DrawableIds.play_theme_4;
      checkIcon = DrawableIds.play_theme_check_pink;
      baseColor = ColorTokens.colorWhite;
      // Themes four to six pass ten color values, one fewer than the first three. They are white
      // in every slot except the two literal values in slots five and six and the accent in slot
      // nine.
      themeFour = new SplashStyle(
         new ThemeInfo(1004, themeIcon, checkIcon, ColorTokens.colorAccent),
         new ThemeColors(baseColor, baseColor, baseColor, baseColor, androidx.compose.ui.graphics.ColorKt.Color(1342177280), androidx.compose.ui.graphics.ColorKt.Color(1073741824), baseColor, baseColor, ColorTokens.colorAccent, baseColor),
         icons
      );
      icons = new ThemeIcons(
         DrawableIds.play_bg_5, DrawableIds.icon_back_circle, DrawableIds.play_icon_clear_normal, DrawableIds.play_icon_border_selected, DrawableIds.play_icon_border_normal, DrawableIds.play_icon_view_normal, DrawableIds.play_icon_view_selected, DrawableIds.play_icon_viewer_close_black, DrawableIds.play_icon_theme_normal, DrawableIds.play_icon_theme_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      themeIcon = DrawableIds.play_theme_5;
      checkIcon = DrawableIds.play_theme_check_pink;
      baseColor = ColorTokens.colorWhite;
      // color is set back to the accent token here because it last held Color.i1iL1ILlll1lL.
      // Without this line, theme five would get that value as both its check border and its
      // accent.
      color = ColorTokens.colorAccent;
      themeFive = new SplashStyle(
         new ThemeInfo(1005, themeIcon, checkIcon, color),
         new ThemeColors(baseColor, baseColor, baseColor, baseColor, androidx.compose.ui.graphics.ColorKt.Color(1342177280), androidx.compose.ui.graphics.ColorKt.Color(1073741824), baseColor, baseColor, color, baseColor),
         icons
      );
      icons = new ThemeIcons(
         DrawableIds.play_bg_6, DrawableIds.icon_back_circle, DrawableIds.play_icon_clear_normal, DrawableIds.play_icon_border_selected, DrawableIds.play_icon_border_normal, DrawableIds.play_icon_view_normal, DrawableIds.play_icon_view_selected, DrawableIds.play_icon_viewer_close_black, DrawableIds.play_icon_theme_normal, DrawableIds.play_icon_theme_selected, DrawableIds.play_icon_tips, DrawableIds.play_icon_tips_ad
      );
      themeIcon = DrawableIds.play_theme_6;
      checkIcon = DrawableIds.play_theme_check_pink;
      // Theme six uses color for the white token instead of baseColor, so its check border and
      // accent are passed as ColorTokens.colorAccent directly.
      color = ColorTokens.colorWhite;
      themeSix = new SplashStyle(
         new ThemeInfo(1006, themeIcon, checkIcon, ColorTokens.colorAccent),
         new ThemeColors(color, color, color, color, androidx.compose.ui.graphics.ColorKt.Color(1342177280), androidx.compose.ui.graphics.ColorKt.Color(1073741824), color, color, ColorTokens.colorAccent, color),
         icons
      );
   }

}
