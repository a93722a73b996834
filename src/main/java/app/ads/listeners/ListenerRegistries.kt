package app.ads.listeners

/** The listener registries of each ad format, handed out by LazyProvider 10 to 14. */
object BannerListenerRegistry

object RewardedListenerRegistry

object NativeListenerRegistry

object SplashListenerRegistry

object InterstitialListenerRegistry
