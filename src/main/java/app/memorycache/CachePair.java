/*
 * Groups one MemoryCacheStore and one SizedMemoryCacheStore so both can be passed together.
 */
package app.memorycache;

public final class CachePair {
    public final MemoryCacheStore store;
    public final SizedMemoryCacheStore sizedStore;

    public CachePair(MemoryCacheStore store, SizedMemoryCacheStore sizedStore) {
        this.store = store;
        this.sizedStore = sizedStore;
    }
}
