/*
 * Base AnalyticsSdk whose config, lifecycle, conversion and log hooks do nothing. It keeps only
 * the current channel and the bit-flag tests, which subclasses can override.
 */
package analytics

import androidx.lifecycle.Lifecycle

abstract class AnalyticsBase : AnalyticsSdk {
    /**
     * Starts as DisableAFAndEnableSelf until updateChannel replaces it.
     */
    var analysisChannel: AnalysisChannel = AnalysisChannel.DisableAFAndEnableSelf

    override fun updateConfig(config: AnalysisConfig) {
    }

    override fun updateChannel(channel: AnalysisChannel) {
        analysisChannel = channel
    }

    override fun attachLifecycle(lifecycle: Lifecycle) {}

    // Channel bit flags
    open fun isAppsFlyer(flags: Int): Boolean {
        // Each test masks a single bit. For example, flags 6 (2 plus 4) passes isAppsFlyer and
        // isFirebase but fails isFacebook (16) and isSelf (32).
        return flags and 2 != 0
    }

    open fun isFacebook(flags: Int): Boolean {
        return flags and 16 != 0
    }

    open fun isFirebase(flags: Int): Boolean {
        return flags and 4 != 0
    }

    open fun isSelf(flags: Int): Boolean {
        return flags and 32 != 0
    }

    override fun conversionData(
        organic: String,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        mapData: Map<String, Any>
    ) {
    }

    override fun enableLog(level: Int, enabled: Boolean) {
    }
}
