/*
 * Maps each Logger.LogLevel ordinal to a fixed case number: debug 1, error 2, warning 3, and 0 for
 * any other level. Each entry has its own try, so a level missing at runtime leaves only that slot
 * at 0.
 */
package io.bidmachine.iab.utils;

public abstract class LogLevelSwitchMap {

    static final int[] $SwitchMap$io$bidmachine$iab$utils$Logger$LogLevel = new int[Logger.LogLevel.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$iab$utils$Logger$LogLevel[Logger.LogLevel.debug.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$iab$utils$Logger$LogLevel[Logger.LogLevel.error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$iab$utils$Logger$LogLevel[Logger.LogLevel.warning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
