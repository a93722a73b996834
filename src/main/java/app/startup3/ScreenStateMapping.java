/*
 * Lookup table that maps LoadPhase ordinals to switch case numbers. Only Idle maps to case 1;
 * every other ordinal stays 0.
 */
package app.startup3;

import app.state.LoadPhase;

public abstract class ScreenStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoadPhase.values().length];
        try {
            LoadPhase idle = LoadPhase.Idle;
            // slot 5 is the ordinal of Idle
            mapping[5] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
