/*
 * Exposes three mutable static int values named after launcher icon variants.
 */
package app.resources;

public abstract class AppIcons {
    public static int ic_launcher = 2131755009;
    public static int ic_launcher_foreground = 2131755010;
    public static int ic_launcher_round = 2131755011;
}
