package analytics

/** How often an event is reported: every time, once per page (activity), or once per install. */
enum class AnalysisBehavior { EveryTime, ActivityLifecycle, AppLifecycle }
