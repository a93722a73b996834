package banner

/** Banner ad settings from the backend config. */
object BannerAds {
    var displayImmediately = false
}
