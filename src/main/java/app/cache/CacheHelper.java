package app.cache;

import app.net.IpAddressParser;
import app.startup.ProviderSwitch;
import app.storage.MmkvStore;

import app.lazy.iIlIi1LIli_2;
import app.lazy.ilLLiIilIIl_2;

import java.util.Set;

public abstract class CacheHelper {
    /**
     * Both values come from getValue, not from direct fields.
     */
    public static final iIlIi1LIli_2 cacheInstance = ilLLiIilIIl_2.i1iL1ILlll1lL(new ProviderSwitch(15));
    public static final iIlIi1LIli_2 assetImageNames = ilLLiIilIIl_2.i1iL1ILlll1lL(new ProviderSwitch(16));

    // returns the bundled asset url for the image, or null when it is not bundled
    public static String getImageAssetUrl(String str) {
        if (str != null && str.length() != 0) {
            String str2 = IpAddressParser.transform(str).concat(".webp");
            if (!((Set) assetImageNames.getValue()).contains(str2)) {
                return null;
            }
            return androidx.compose.ui.platform.iLIIL1IiL1i.i1iL1ILlll1lL("file:///android_asset/init_data/images/", str2);
        }
        return null;
    }

    public static MmkvStore getCache() {
        return (MmkvStore) cacheInstance.getValue();
    }

    /**
     * Reads the time the save tasks store under key plus "_time". A missing entry gives 0.
     */
    public static long getCacheTime(MmkvStore mmkvStore, String str) {
        return mmkvStore.getLong(str + "_time", 0L);
    }
}
