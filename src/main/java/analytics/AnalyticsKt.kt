/*
 * Top-level helpers that route events, revenue and conversion data to one lazily created
 * AnalyticsSdk. They catch any Throwable, so analytics failures never reach the caller.
 */
@file:JvmName("AnalyticsKt")

package analytics

import android.os.Bundle
import app.gesture.AppLazyProvider

/**
 * Built from AppLazyProvider(3) on first access and then cached, and the default lazy mode
 * synchronizes that first creation.
 */
val lazyListener = lazy(AppLazyProvider(3))

fun sendConversionData(
    organic: String,
    first: String?,
    second: String?,
    third: String?,
    fourth: String?,
    mapData: Map<String, Any>
) {
    try {
        getListener()?.conversionData(organic, first, second, third, fourth, mapData)
    } catch (_: Throwable) {
    }
}

fun getListener(): AnalyticsSdk? {
    // A null value turns every helper into a no-op through ?.; a value that is not an AnalyticsSdk
    // throws, and the callers' catch absorbs it.
    return lazyListener.value as AnalyticsSdk?
}

fun logEvent(
    name: String,
    bundle: Bundle?,
    behavior: AnalysisBehavior = AnalysisBehavior.EveryTime
) {
    try {
        getListener()?.analysis(0, name, bundle, behavior, false)
    } catch (_: Throwable) {
    }
}

fun logEventWithoutBundle(
    name: String,
    behavior: AnalysisBehavior = AnalysisBehavior.EveryTime
) {
    try {
        getListener()?.analysis(0, name, null, behavior, false)
    } catch (_: Throwable) {
    }
}

/** An event for the platforms of [platform]'s bits (0 = all). */
fun logEventWithoutBundle(name: String, platform: Int, behavior: AnalysisBehavior?) {
    try {
        // A null behavior falls back to EveryTime, the default the other overloads use.
        getListener()?.analysis(platform, name, null, behavior ?: AnalysisBehavior.EveryTime, false)
    } catch (_: Throwable) {
    }
}

fun reportRevenueRule(
    platform: Int, name: String?, network: String?, unit: String?, value: Double, type: String,
    behavior: AnalysisBehavior, realtime: Boolean
) {
    try {
        getListener()?.revenue(platform, name, network, unit, value, type, behavior, realtime)
    } catch (_: Throwable) {
    }
}
