package analytics

/** Which of AppsFlyer (AF) and the self-hosted analysis receive events. */
enum class AnalysisChannel { DisableAFAndDisableSelf, EnableAFAndDisableSelf, DisableAFAndEnableSelf, EnableAFAndEnableSelf }
