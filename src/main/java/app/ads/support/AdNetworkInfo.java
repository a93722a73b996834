/*
 * Wraps an AdNetworkInfoHolder as a DTBAdNetworkInfo by passing it unchanged to the superclass
 * constructor.
 */
package app.ads.support;

import com.amazon.device.ads.DTBAdNetworkInfo;
import network.AdNetworkInfoHolder;

/**
 * Info about an ad network.
 */
public final class AdNetworkInfo extends DTBAdNetworkInfo {
    public AdNetworkInfo(final AdNetworkInfoHolder network) {
        super(network);
    }
}
