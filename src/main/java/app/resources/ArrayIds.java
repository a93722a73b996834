/*
 * Holds one static, non-final integer resource ID, for an array resource.
 */
package app.resources;

@SuppressWarnings("unused")
public abstract class ArrayIds {

    public static int months = 2130903041;
}
