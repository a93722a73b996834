// Stand-in for IronSource's native ad adapter (com.ironsource.sdk:mediationsdk): no native ad is loaded.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object {
        fun i1lLLiILI(adapter: IronSourceNativeAdAdapter, config: JSONObject, listener: NativeAdSmashListener, adm: String) {}
    }
}
