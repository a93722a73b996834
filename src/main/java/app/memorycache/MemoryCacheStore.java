/*
 * Bitmap memory cache keyed by MemoryCache.Key, with lookup, insert with extras, and trimming by
 * level.
 */
package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface MemoryCacheStore {
    void trimMemory(int level);

    CacheValue get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map extras);
}
