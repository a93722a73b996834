/*
 * Static, non-final integer IDs for six font resources: din and rubik families, each in bold,
 * medium and regular.
 */
package app.resources;

public abstract class FontIds {

    public static int din_bold = 2131296256;
    public static int din_medium = 2131296257;
    public static int din_regular = 2131296258;

    public static int rubik_bold = 2131296269;
    public static int rubik_medium = 2131296270;
    public static int rubik_regular = 2131296271;

}
