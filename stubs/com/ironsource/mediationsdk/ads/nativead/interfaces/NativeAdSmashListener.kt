// Stand-in for IronSource's native ad listener type (com.ironsource.sdk:mediationsdk).
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
