// Stand-in for AppLovin's Google mediation adapters (com.applovin.mediation:google-adapter);
// no Google ad loads here, so no reward is ever earned.
package com.applovin.mediation.adapters

import com.google.android.gms.ads.rewarded.RewardItem

class GoogleMediationAdapter private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(adapter: GoogleMediationAdapter, adUnitId: String, item: RewardItem) {}
    }
}

class GoogleAdManagerMediationAdapter private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(adapter: GoogleAdManagerMediationAdapter, adUnitId: String, item: RewardItem) {}
    }
}
