/*
 * Singleton route for the settings screen, built with the int 1, the string "setting" and an empty
 * list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SettingScreen extends ScreenRoute {
    public static final SettingScreen SETTING_SCREEN = new SettingScreen(1, "setting", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality keeps every instance equal and consistent with the fixed hash.
        if (!(obj instanceof SettingScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 817281602;
    }

    public String toString() {
        return "Setting";
    }

    public SettingScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
