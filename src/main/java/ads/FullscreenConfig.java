/*
 * Fullscreen ad state: adds a MaxFullscreenAdImpl.a listener slot to SdkConfig.
 */
package ads;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenConfig extends SdkConfig {

    public MaxFullscreenAdImpl.a adListener;

}
