package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Bitmap memory cache like MemoryCacheStore, except the caller supplies each entry's size when
 * putting it.
 */
public interface SizedMemoryCacheStore {
    void trimMemory(int level);

    CacheValue get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);
}
