// Stand-in for Google Mobile Ads rewarded types (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.rewarded

interface RewardItem
class RewardedAd private constructor()
