/*
 * Holds four R.dimen ids as static fields; each is a resource id to resolve through resources, not
 * a size.
 */
package app.resources;

/**
 * Text-size ids from R.dimen that AppTypography reads.
 */
public abstract class Dimens {
    public static int title_text_size = R.dimen.title_text_size;
    public static int tab_text_size = R.dimen.tab_text_size;
    public static int settings_item_text_size = R.dimen.settings_item_text_size;
    public static int settings_item_switch_text_size = R.dimen.settings_item_switch_text_size;
}
