package app.revenue

import com.renleria.puzzle.bean.revenue.RevenueConfig
import kotlinx.serialization.json.Json
import remoteconfig.RemoteConfig

/** The revenue rules of the remote config's Custom_Revenue list; none when it is absent or unreadable. */
val configsFactory = lazy {
    RemoteConfig.customRevenueJson?.let {
        runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<List<RevenueConfig>>(it) }.getOrNull()
    } ?: emptyList()
}
