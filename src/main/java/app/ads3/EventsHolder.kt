package app.ads3

/** Another name of the ad manager, kept for the startup's callers. */
object EventsHolder {
    object AdManager {
        const val PREF_LAST_ENTRY_AD_TIME = app.ads3.AdManager.PREF_LAST_ENTRY_AD_TIME
        val prefsLazy get() = app.ads3.AdManager.prefsLazy

        fun getBannerHelper(): InterstitialAdHandler? = app.ads3.AdManager.getBannerHelper()
        fun getInterstitialHelper(): RewardedAdHandler? = app.ads3.AdManager.getInterstitialHelper()
    }
}
