package io.bidmachine.iab.vast.processor;

import androidx.annotation.NonNull;

import io.bidmachine.iab.vast.tags.VastXmlTag;

public final class VastWrapperSettings {

    private final boolean followAdditionalWrappers;
    private final boolean allowMultipleAds;
    private final boolean fallbackOnNoAd;

    /**
     * With no wrapper tag, all three settings are true.
     */
    public VastWrapperSettings() {
        this(true, true, true);
    }

    /**
     * Each attribute that is absent falls back to true.
     */
    public VastWrapperSettings(@NonNull VastXmlTag tag) {
        this(
                tag.getBooleanAttributeValueByName("followAdditionalWrappers", true),
                tag.getBooleanAttributeValueByName("allowMultipleAds", true),
                tag.getBooleanAttributeValueByName("fallbackOnNoAd", true));
    }

    private VastWrapperSettings(boolean followAdditionalWrappers, boolean allowMultipleAds, boolean fallbackOnNoAd) {
        this.followAdditionalWrappers = followAdditionalWrappers;
        this.allowMultipleAds = allowMultipleAds;
        this.fallbackOnNoAd = fallbackOnNoAd;
    }

    /**
     * Returns the value read from the "followAdditionalWrappers" attribute (true by default).
     */
    public boolean isFollowAdditionalWrappers() {
        return followAdditionalWrappers;
    }

    /**
     * Returns the value read from the "fallbackOnNoAd" attribute (true by default).
     */
    public boolean isFallbackOnNoAd() {
        return fallbackOnNoAd;
    }

    /**
     * Returns the value read from the "allowMultipleAds" attribute (true by default).
     */
    public boolean isAllowMultipleAds() {
        return allowMultipleAds;
    }
}
