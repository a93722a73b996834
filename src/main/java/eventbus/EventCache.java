/*
 * Holds a static concurrent map and a four-slot PostPoolEntry array, both shared across the whole
 * process.
 */
package eventbus;

import java.util.concurrent.ConcurrentHashMap;

public final class EventCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public final static PostPoolEntry[] postPool = new PostPoolEntry[4];
}
