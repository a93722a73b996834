/*
 * Copies settings from the backend config carried by an InitBean into RemoteConfig, BannerAds, the
 * analytics configuration and stored preferences. Each key is read inside its own runCatching, so
 * a missing key or an unreadable value yields null and skips only that one assignment, while the
 * outer runCatching catches anything else. Two keys also have side effects: the resume trigger
 * records the current time, and the event URL and channel are saved to preferences and passed to
 * the listener returned by getListener.
 */
package app.startup3

import analytics.AnalysisChannel as Channel
import analytics.getListener
import app.ads3.EventsHolder.AdManager
import app.analytics2.Analytics
import app.storage.Prefs
import banner.BannerAds
import com.renleria.puzzle.bean.InitBean
import remoteconfig.RemoteConfig
import tracking.DetailTracker

/**
 * Applies the backend config of [bean]; keys that are missing or cannot be read leave the current values unchanged.
 */
fun applyConfig(bean: com.renleria.puzzle.bean.InitBean) {
    // A bean with no config returns before any key is read, so every setting keeps its current
    // value.
    val config = bean.config ?: return
    runCatching {
        // Each line follows one pattern: an absent key gives null through ?., and if reading the
        // value throws, getOrNull also gives null, so let runs only for a value that was read
        // successfully.
        runCatching { config["Sound_Switch"]?.asBoolean }.getOrNull()?.let { RemoteConfig.soundSwitch = it }
        runCatching { config["Vibration_Switch"]?.asBoolean }.getOrNull()?.let { RemoteConfig.vibrationSwitch = it }
        runCatching { config["Newbie_Tips_Count"]?.asInt }.getOrNull()?.let { RemoteConfig.newbieTipsCount = it }
        runCatching { config["Newbie_Gems_Count"]?.asInt }.getOrNull()?.let { RemoteConfig.newbieGemsCount = it }
        runCatching { config["Tips_puzzle_number"]?.asInt }.getOrNull()?.let { RemoteConfig.tipsPuzzleNumber = it }
        runCatching { config["Double_Prop"]?.asBoolean }.getOrNull()?.let { RemoteConfig.doubleProp = it }
        runCatching { config["Double_Prop_Trigger_Sec"]?.asInt }.getOrNull()?.let { RemoteConfig.doublePropTriggerSec = it }
        runCatching { config["Double_Prop_Duration"]?.asInt }.getOrNull()?.let { RemoteConfig.doublePropDurationSec = it }
        runCatching { config["Double_Prop_Display_Count"]?.asInt }.getOrNull()?.let { RemoteConfig.doublePropDisplayCount = it }
        runCatching { config["Free_Diamonds_Count"]?.asInt }.getOrNull()?.let { RemoteConfig.freeDiamondsCount = it }
        runCatching { config["Daily_Diamonds_Count"]?.asInt }.getOrNull()?.let { RemoteConfig.dailyDiamondsCount = it }
        runCatching { config["Collections_Unlock_Number"]?.asInt }.getOrNull()?.let { RemoteConfig.collectionsUnlockNumber = it }
        runCatching { config["Interstitial_Ad_Newbie_Level"]?.asInt }.getOrNull()?.let { RemoteConfig.interstitialAdNewbieLevel = it }
        runCatching { config["Interstitial_Ad_Newbie_Time"]?.asInt }.getOrNull()?.let { RemoteConfig.interstitialAdNewbieTime = it }
        runCatching { config["Interstitial_Ad_Entry_Trigger"]?.asBoolean }.getOrNull()?.let { RemoteConfig.interstitialAdEntryTrigger = it }
        runCatching { config["Interstitial_Ad_Exit_Trigger"]?.asBoolean }.getOrNull()?.let { RemoteConfig.interstitialAdExitTrigger = it }
        runCatching { config["Interstitial_Ad_Wait_Time"]?.asInt }.getOrNull()?.let { RemoteConfig.interstitialAdWaitTime = it }
        // Whenever this key is present, true or false, the flag is stored and a block passed to
        // DetailTracker.launch writes the current time in milliseconds under
        // AdManager.PREF_LAST_ENTRY_AD_TIME.
        runCatching { config["Interstitial_Ad_Resume_Trigger"]?.asBoolean }.getOrNull()?.let {
            RemoteConfig.interstitialAdResumeTrigger = it
            DetailTracker.launch {
                AdManager.prefsLazy.value.putLong(AdManager.PREF_LAST_ENTRY_AD_TIME, System.currentTimeMillis())
            }
        }
        runCatching { config["Interstitial_Ad_Resume_Wait_Time"]?.asInt }.getOrNull()?.let { RemoteConfig.interstitialAdResumeWaitTime = it }
        // Read but not applied here.
        val progressTrigger = runCatching { config["Interstitial_Ad_Progress_Trigger"]?.asBoolean }.getOrNull()
        val progressValue = runCatching { config["Interstitial_Ad_Progress_Value"]?.asInt }.getOrNull()
        val progressTime = runCatching { config["Interstitial_Ad_Progress_Time"]?.asInt }.getOrNull()
        runCatching { config["Rating_Guide_Enable"]?.asBoolean }.getOrNull()?.let { RemoteConfig.ratingGuideEnable = it }
        runCatching { config["Rating_Guide_Images"]?.asInt }.getOrNull()?.let { RemoteConfig.ratingGuideImages = it }
        runCatching { config["Tips_Guide_Enable"]?.asBoolean }.getOrNull()?.let { RemoteConfig.tipsGuideEnable = it }
        runCatching { config["Tips_Guide_Levels"]?.asInt }.getOrNull()?.let { RemoteConfig.tipsGuideLevels = it }
        runCatching { config["Tips_Guide_Wait_Time"]?.asInt }.getOrNull()?.let { RemoteConfig.tipsGuideWaitTime = it }
        runCatching { config["Normal_Piece_Number"]?.asInt }.getOrNull()?.let { RemoteConfig.normalPieceNumber = it }
        runCatching { config["Banner_Ads_Display_Immediately"]?.asBoolean }.getOrNull()?.let { BannerAds.displayImmediately = it }
        // toString() is called on the raw element rather than asString, so these two setters
        // receive whatever string form that element type produces.
        runCatching { config["Custom_Revenue"]?.toString() }.getOrNull()?.let { RemoteConfig.setCustomRevenue(it) }
        runCatching { config["Custom_Event"]?.toString() }.getOrNull()?.let { RemoteConfig.setCustomEvent(it) }
        // The URL is saved to preferences even when it is blank. Only a non-blank URL replaces
        // selfDataUrl and is pushed to the listener, and a null listener means nothing is pushed.
        runCatching { config["event_upload_url"]?.asString }.getOrNull()?.let { url ->
            Prefs.instance.store.putString("self_analysis_url", url)
            if (url.isNotBlank()) {
                Analytics.DEFAULT_CONFIG.value.selfDataUrl = url
                // A failure inside updateConfig is caught here, so the URL already written to
                // preferences and to DEFAULT_CONFIG stays in place.
                runCatching { getListener()?.updateConfig(Analytics.DEFAULT_CONFIG.value) }
            }
        }
        // The raw integer is saved before it is mapped to a channel. For example, 0 disables both,
        // 1 enables only AF, 2 enables only self, and any other value, including negatives or 3,
        // enables both.
        runCatching { config["event_channel"]?.asInt }.getOrNull()?.let { channel ->
            Prefs.instance.store.putInt("self_analysis_channel", channel)
            val targetChannel = when (channel) {
                0 -> Channel.DisableAFAndDisableSelf
                1 -> Channel.EnableAFAndDisableSelf
                2 -> Channel.DisableAFAndEnableSelf
                else -> Channel.EnableAFAndEnableSelf
            }
            // Errors from updateChannel are swallowed, and a null listener skips the update, but
            // the channel saved to preferences above is kept either way.
            runCatching { getListener()?.updateChannel(targetChannel) }
        }
    }
}
