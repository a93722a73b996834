package app.rating

import remoteconfig.RemoteConfig

/** The rating prompt's remote switch and the finished-puzzle count of its first stage. */
val ratingEnabled get() = RemoteConfig.ratingGuideEnable
val ratingThreshold get() = RemoteConfig.ratingGuideImages

/** When the first rating prompt was shown; -1 until read from the store. */
var firstRatingTime = -1L
