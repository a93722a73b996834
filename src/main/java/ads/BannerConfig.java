/*
 * Banner ad state: a MaxAdView and a visibility flag on top of SdkConfig.
 */
package ads;

import com.applovin.mediation.ads.MaxAdView;

public final class BannerConfig extends SdkConfig {

    public MaxAdView adView;
    public boolean visible;

}
