/*
 * Singleton route for the shop screen, built with the int 1, the string "shop" and an empty list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ShopScreen extends ScreenRoute {
    public static final ShopScreen SHOP_SCREEN = new ShopScreen(1, "shop", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ShopScreen equals any other, matching the constant hashCode below.
        if (!(obj instanceof ShopScreen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -364575676;
    }

    public String toString() {
        return "Shop";
    }

    public ShopScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
