package metrics

/**
 * Timing of the home's init-data load: when the network request started and ended, and the time
 * spent paused meanwhile.
 */
object StartupMetrics {
    var isInitialized = false
    var pageLoadTime = 0L
    var isMetricsReady = false
    var sessionStartTime = 0L
    var pageOffset = 0L
    var errorCount = 0L
}
