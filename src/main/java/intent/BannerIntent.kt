package intent

/** An intent for the home's view model. */
interface BannerIntent
