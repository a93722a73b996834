package SYTEDOR

import androidx.compose.ui.graphics.Color

/**
 * A play theme's colours, given as packed ARGB longs in slot order. Themes with a background
 * picture pass ten colours and leave the background transparent.
 */
public class ThemeColors public constructor(
    background: Long, panel: Long, button: Long, buttonSelected: Long, banner: Long, shadow: Long,
    overlay: Long, ring: Long, text: Long, primary: Long, icon: Long,
) {
    public constructor(
        panel: Long, button: Long, buttonSelected: Long, banner: Long, shadow: Long, overlay: Long,
        ring: Long, text: Long, primary: Long, icon: Long,
    ) : this(0L, panel, button, buttonSelected, banner, shadow, overlay, ring, text, primary, icon)

    public val background: Color = Color(background)
    public val bannerColor: Color = Color(banner)
    public val pickerBackground: Color = Color(panel)
    public val viewerBackground: Color = Color(button)
    public val ring: Color = Color(ring)
    public val primary: Color = Color(primary)
}
