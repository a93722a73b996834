package app.support.ads

/** Base of the events a screen sends to its view model (settings switches, restore, ...) and of the ad handlers' listener. */
abstract class AdUtils {
    open fun onResume() {}

    open fun render() {}
}
