package app.model

/** A Lottie animation file in the assets. */
data class LottieSource(val path: String)
