/*
 * Holds two fixed identifiers plus a self-data URL that stays reassignable.
 */
package analytics

data class AnalysisConfig constructor(
    val appFlyerId: String, val selfDataId: String, var selfDataUrl: String
)
