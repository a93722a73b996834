package SYTEDOR

/**
 * Every property is a read-only val, fixed at construction.
 */
public class SplashStyle public constructor(
    public val info: ThemeInfo,
    public val colors: ThemeColors,
    public val icons: ThemeIcons,
)
