/*
 * Bundles a theme's info, colors and icons for the splash screen; palette returns the same colors
 * object as splashColors.
 */
package SYTEDOR

public class SplashStyle public constructor(
    @JvmField public val splashInfo: ThemeInfo,
    @JvmField public val splashColors: ThemeColors,
    @JvmField public val splashIcons: ThemeIcons,
) {
    public val palette: ThemeColors get() = splashColors
}
