/*
 * Aliases for shared types; CoinIcons and AnalyticsEvent name the same type.
 */
package coins

typealias AnalyticsEvent = app.coins.scene.AnalyticsEvent
typealias ListHeaderState = app.coins.scene.ListHeaderState
typealias CoinIcons = app.coins.scene.AnalyticsEvent
