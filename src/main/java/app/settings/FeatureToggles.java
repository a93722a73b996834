package app.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import remoteconfig.RemoteConfig;
import app.provider.LazyProvider;
import app.storage.MmkvStore;

public abstract class FeatureToggles {
    public static final Lazy settingsProvider = LazyKt.lazy(new LazyProvider(19));
    /**
     * Null means not loaded yet; the first read fills it.
     */
    public static Boolean soundEnabledCache;
    public static Boolean vibrationEnabledCache;

    /**
     * Caches the first read, so later store changes aren't seen until soundEnabledCache is set
     * back to null. A stored value wins over the RemoteConfig default.
     */
    public static Boolean isSoundEnabled() {
        if (soundEnabledCache == null) {
            soundEnabledCache = getSettingsStore().containsKey("sound_enable") ? Boolean.valueOf(getSettingsStore().getBoolean("sound_enable", true)) : Boolean.valueOf(RemoteConfig.soundSwitch);
        }
        return soundEnabledCache;
    }

    public static Boolean isVibrationEnabled() {
        if (vibrationEnabledCache == null) {
            vibrationEnabledCache = getSettingsStore().containsKey("vibration_enable") ? Boolean.valueOf(getSettingsStore().getBoolean("vibration_enable", true)) : Boolean.valueOf(RemoteConfig.vibrationSwitch);
        }
        return vibrationEnabledCache;
    }

    public static MmkvStore getSettingsStore() {
        return (MmkvStore) settingsProvider.getValue();
    }
}
