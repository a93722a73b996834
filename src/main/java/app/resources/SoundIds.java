/*
 * Exposes raw sound resource ids from R.raw as public static non-final int fields, each copied
 * from the R.raw entry of the same name when the class initializes.
 */
package app.resources;

public abstract class SoundIds {
    public static int sound_join_group = R.raw.sound_join_group;
    public static int sound_reward = R.raw.sound_reward;
    public static int sound_click = R.raw.sound_click;
    public static int sound_finished = R.raw.sound_finished;
    public static int sound_hint = R.raw.sound_hint;
    public static int sound_placed = R.raw.sound_placed;
    public static int sound_shine = R.raw.sound_shine;
    public static int sound_wheel = R.raw.sound_wheel;
}
