// Stand-in for IronSource's native ad view binder type (com.ironsource.sdk:mediationsdk).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
