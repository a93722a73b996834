// Stand-in for Google Ad Manager's interstitial (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.admanager

class AdManagerInterstitialAd private constructor()
