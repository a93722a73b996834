package home

import intent.BannerIntent

typealias MainUiState = uistate.UiState
typealias LoadPhase = app.state.LoadPhase

/** Starts the first load. */
object Init : BannerIntent

/** Loads again, showing the loading state. */
class Reload : BannerIntent

/** The app came back: reloads when the data is stale. */
object Resume : BannerIntent

/** Loads the banner's detail when nothing else has started loading. */
object LoadBanner : BannerIntent

/** A reward moment: grants the daily reward at most once a day. */
object Reward : BannerIntent
