package event

import analytics.logEventWithoutBundle

/** Play statistics reported as plain events. */
enum class StatEvent { OpenPic, CompletePic, TipsUsed, RewardAds, InterAds, ActiveTime }

object StatAnalytics {
    fun report(event: StatEvent) = logEventWithoutBundle("stat_" + event.name)
}
