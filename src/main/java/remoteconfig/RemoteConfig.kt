/*
 * Global, mutable values read wherever a setting is needed; each field holds its default until it
 * is assigned, and the two JSON strings stay null until their setters run.
 */
package remoteconfig

/** The backend's game and ad settings, as applied by applyConfig; each starts at its in-app default. */
object RemoteConfig {
    @JvmField var soundSwitch = true
    @JvmField var vibrationSwitch = true
    var newbieTipsCount = 0
    var newbieGemsCount = 0
    var tipsPuzzleNumber = 0
    var doubleProp = false
    var doublePropTriggerSec = 0
    var doublePropDurationSec = 0
    var doublePropDisplayCount = 0
    var freeDiamondsCount = 0
    var dailyDiamondsCount = 0
    var collectionsUnlockNumber = 0
    var interstitialAdNewbieLevel = 0
    var interstitialAdNewbieTime = 0
    var interstitialAdEntryTrigger = false
    var interstitialAdExitTrigger = false
    var interstitialAdWaitTime = 0
    var interstitialAdResumeTrigger = false
    var interstitialAdResumeWaitTime = 0
    var ratingGuideEnable = false
    var ratingGuideImages = 0
    var tipsGuideEnable = false
    var tipsGuideLevels = 0
    var tipsGuideWaitTime = 0
    var normalPieceNumber = 0
    var customRevenueJson: String? = null
    var customEventJson: String? = null

    /**
     * Stores the raw JSON as given, without parsing it; setCustomEvent does the same.
     */
    fun setCustomRevenue(json: String) {
        customRevenueJson = json
    }

    fun setCustomEvent(json: String) {
        customEventJson = json
    }
}
