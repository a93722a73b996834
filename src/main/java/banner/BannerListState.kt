/*
 * Aliases that keep the banner names pointing at the shared state types.
 */
package banner

typealias BannerListState = uistate.UiState
typealias LoadPhase = app.state.LoadPhase
