/*
 * Static integer IDs for color resources; the fields are not final, so they are not compile-time
 * constants and can be reassigned.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class ColorIds {
    //background
    public static int splash_background = 2131100476;
    public static int play_background_color = 2131100443;

    public static int transparent = 2131100485;
    public static int black = 2131099707;
    public static int white = 2131100507;
}
