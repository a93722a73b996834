package config

import remoteconfig.RemoteConfig

/** In-app defaults of the hint settings; the tip timings follow the backend's Double_Prop and Tips_Guide settings when it gives them. */
object ResultHolder {
    const val defaultFreeHints = 3
    const val unlockCost = 100
    const val placeCount = 1
    val startDelaySec get() = RemoteConfig.doublePropTriggerSec.takeIf { it > 0 } ?: 60
    val repeatDelaySec get() = RemoteConfig.doublePropDurationSec.takeIf { it > 0 } ?: 10
    val guideEnabled get() = RemoteConfig.tipsGuideEnable
    val guideMaxOpenCount get() = RemoteConfig.tipsGuideLevels
    val guideDelaySec get() = RemoteConfig.tipsGuideWaitTime
}
