// Stand-in for Google Mobile Ads types (com.google.android.gms:play-services-ads); no ad loads.
package com.google.android.gms.ads

class AdValue private constructor()
class LoadAdError private constructor()

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: com.google.android.gms.ads.rewarded.RewardItem)
}
