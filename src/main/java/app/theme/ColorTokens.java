/*
 * Defines the app's colour constants as Compose colour longs, built once at class load. Many
 * tokens copy another token, so one value can feed several names: colorBackground reaches
 * colorTextTertiary, colorIconSecondary, colorSettingsText and colorFocusRing, as well as
 * BACKGROUND and surface.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorTokens {
    /**
     * colorAccent and colorBackground are set by their initializers before the static block runs,
     * so the block can copy them.
     */
    public static final long colorAccent = ColorKt.Color(4294940730L);

    public static final long colorBackground = ColorKt.Color(4294613143L);

    public static final long colorBlack;

    public static final long colorBorder;

    public static final long colorDivider;

    public static final long colorFocus;

    public static final long colorFocusRing;

    public static final long colorHighlight;

    public static final long colorIconSecondary;

    public static final long colorIconTint;

    public static final long colorOnSurface;

    public static final long colorOutline;

    public static final long colorOverlay;

    public static final long colorPlaceholder;

    public static final long colorRipple;

    public static final long colorScrim;

    public static final long colorSecondary;

    public static final long colorSelected;

    public static final long colorSettingsText;

    public static final long colorSwitchThumb;

    public static final long colorSwitchTrack;

    public static final long colorTabText;

    public static final long colorTabTextDim;

    public static final long colorTextPrimary;

    public static final long colorTextSecondary;

    public static final long colorTextTertiary;

    public static final long colorTransparent;

    public static final long colorWhite;

    static {
        // Each alias in this block must come after the assignment it copies, because the compiler
        // rejects reading a blank final before it is assigned.
        long highlight = ColorKt.Color(4294963954L);
        colorTransparent = ColorKt.Color(0);
        colorScrim = ColorKt.Color(2147483648L);
        colorOverlay = ColorKt.Color(3221225472L);
        ColorKt.Color(3758096384L);
        colorWhite = ColorKt.Color(4294967295L);
        colorBlack = ColorKt.Color(4278190080L);
        colorDivider = ColorKt.Color(4291743438L);
        colorOnSurface = ColorKt.Color(4294967295L);
        colorOutline = ColorKt.Color(4293717481L);
        colorSecondary = ColorKt.Color(4280427042L);
        colorTextPrimary = ColorKt.Color(4281545523L);
        colorTextSecondary = ColorKt.Color(4288256409L);
        // Chain example: colorSettingsText copies colorIconSecondary, which copies this value,
        // which copies colorBackground, so changing colorBackground changes all of them and
        // colorFocusRing too.
        colorTextTertiary = colorBackground;
        colorIconTint = colorTextSecondary;
        colorIconSecondary = colorTextTertiary;
        colorSelected = colorAccent;
        colorHighlight = highlight;
        colorSwitchThumb = ColorKt.Color(4294967295L);
        colorSwitchTrack = ColorKt.Color(4283704355L);
        colorTabText = colorWhite;
        colorTabTextDim = colorTextPrimary;
        colorSettingsText = colorIconSecondary;
        colorRipple = colorTransparent;
        colorFocus = ColorKt.Color(4294967295L);
        colorFocusRing = colorSettingsText;
        colorBorder = ColorKt.Color(4294967295L);
        colorPlaceholder = ColorKt.Color(4289374890L);
    }

    // The tokens under the names other screens use.
    public static final long BACKGROUND = colorBackground;

    /**
     * These initializers run after the static block, so colorOverlay is already set when overlay
     * copies it.
     */
    public static final long surface = colorBackground;

    public static final long overlay = colorOverlay;
}
