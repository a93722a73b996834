/*
 * Singleton route for the collection detail screen, built with the int 1, the string
 * "collectionDetail" and an empty list.
 */
package app.startup3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CollectionDetailScreen extends ScreenRoute {
    public static final CollectionDetailScreen COLLECTION_DETAIL = new CollectionDetailScreen(1, "collectionDetail", EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on type alone, so every instance equals every other.
        if (!(obj instanceof CollectionDetailScreen)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps hashing consistent with that type-only equality.
     */
    public int hashCode() {
        return 1814587613;
    }

    public String toString() {
        return "CollectionDetail";
    }

    public CollectionDetailScreen(int i, String str, List list) {
        super(i, str, list);
    }
}
