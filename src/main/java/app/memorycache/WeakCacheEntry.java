/*
 * Holds a weakly referenced value with a map and two int fields; the referent can be collected,
 * after which the reference's get returns null.
 */
package app.memorycache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final int size;
    public final WeakReference reference;
    public final Map values;
    public final int weight;

    public WeakCacheEntry(int i, WeakReference weakReference, Map map, int i2) {
        this.size = i;
        this.reference = weakReference;
        this.values = map;
        this.weight = i2;
    }
}
