/*
 * Keeps two values built lazily on first use and shared by all callers: a store and a set of
 * bundled image file names. The helpers map an image name to an asset URL and a key to its saved
 * time.
 */
package app.cache;

import util.IpAddressParser;
import app.startup.ProviderSwitch;
import app.storage.MmkvStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Set;

public abstract class CacheHelper {
    public static final Lazy cacheInstance = LazyKt.lazy(new ProviderSwitch(15));
    public static final Lazy assetImageNames = LazyKt.lazy(new ProviderSwitch(16));

    // returns the bundled asset url for the image, or null when it is not bundled
    public static String getImageAssetUrl(String str) {
        // A null or empty name returns before the name set is loaded. Otherwise a name that
        // IpAddressParser.transform maps to "a" is looked up as "a.webp".
        if (str != null && str.length() != 0) {
            String str2 = IpAddressParser.transform(str).concat(".webp");
            if (!((Set) assetImageNames.getValue()).contains(str2)) {
                return null;
            }
            return "file:///android_asset/init_data/images/" + str2;
        }
        return null;
    }

    public static MmkvStore getCache() {
        return (MmkvStore) cacheInstance.getValue();
    }

    /**
     * Reads key + "_time", the key the savers stamp. For example, key "daily_cache" reads
     * "daily_cache_time". The fallback passed is 0L.
     */
    public static long getCacheTime(MmkvStore mmkvStore, String str) {
        return mmkvStore.getLong(str + "_time", 0L);
    }
}
