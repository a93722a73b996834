package app.revenue

import analytics.AnalysisBehavior
import analytics.reportRevenueRule
import behaviors.toBehavior
import com.renleria.puzzle.bean.revenue.RevenueConfig
import condition.AdWrapper
import condition.BannerAdWrapper
import condition.BannerItem
import condition.Behavior
import condition.ClickableExtKt
import condition.ConditionBase
import condition.DividerKt
import condition.EventBus
import condition.InterstitialListenerRegistry
import condition.RewardAdListener
import app.ads3.AdCounter
import operators.toOperator
import targeting.Platform

/**
 * One revenue reporting rule (one RevenueConfig)
 */
class RevenueRule(
    revenueConfig: RevenueConfig
) {
    val config = revenueConfig

    val conditions = ArrayList<ConditionBase>()

    var disabled = false

    val platform: Platform

    init {
        // Config platform code -> Platform
        platform = when (config.platform) {
            // Codes outside 0..3 fall back to All and also disable the rule.
            0 -> Platform.All
            1 -> Platform.Firebase
            2 -> Platform.Facebook
            3 -> Platform.AppsFlyer
            else -> null
        } ?: Platform.All.also { disabled = true }

        // An All rule from an unknown code is never loaded, so only codes 0 to 3 give an active rule.
        if (platform == Platform.All && config.platform != 0) {
            disabled = true
        }

        if (!disabled) {
            loadConditions()
        }
    }

    private fun loadConditions() {
        config.conditions.forEach { cfg ->
            // Inherit the behavior from the config when the condition has none
            if (cfg.behavior < 0) {
                // This writes the inherited behavior back into the config's own condition object.
                cfg.behavior = config.behavior
            }
            val behavior = cfg.behavior.toBehavior()

            val condition: ConditionBase? = when (cfg.action) {
                1 -> {
                    AdWrapper(buildStorageKey(), cfg.value, cfg.equal.toOperator(), behavior)
                }
                2 -> {
                    BannerAdWrapper(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                3 -> {
                    EventBus(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                4 -> {
                    RewardAdListener(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                5 -> {
                    BannerItem(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                6 -> {
                    InterstitialListenerRegistry(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                7 -> {
                    ClickableExtKt(buildStorageKey(), cfg.value.toInt(), cfg.equal.toOperator(), behavior)
                }
                8 -> {
                    DividerKt(buildStorageKey(), cfg.value.toLong(), cfg.equal.toOperator(), behavior)
                }
                else -> null
            }

            // One unknown action code disables the whole rule. The return leaves loadConditions,
            // so later conditions are never read.
            if (condition == null) {
                disabled = true
                conditions.clear() // 清除已经添加的
                return
            } else {
                conditions.add(condition)
            }
        }
    }

    /**
     * Generate a storage Key (combined with platform suffix to ensure independence)
     */
    fun buildStorageKey(): String {
        // The platform suffix keeps one config key on two platforms in separate totals and
        // separate map entries.
        return "${config.key}_${platform.caseIndex}"
    }

    /**
     * Process a single revenue data
     */
    fun track(
        network: String?,
        unit: String?,
        type: String,
        value: Double
    ) {
        val key = buildStorageKey()

        // 1.Take out previous revenue data and accumulate
        val prev = AdCounter.getPrefs().mmkv.decodeDouble(key)
        // The stored total keeps growing across calls until a report resets it.
        val newValue = prev + value

        // 2.AND Conditions Judge
        val isMet = conditions.all { condition ->
            // Think of Once conditions
            if (condition.behavior == Behavior.Once) {
                // If Condition has been reached once, it will directly return true, and it will not be judged next time
                if (condition.hasReached) true
                else {
                    // all() stops at the first failing condition, so Once conditions after it are
                    // neither checked nor marked on this call.
                    val metNow = condition.isMet(newValue)
                    if (metNow) {
                        condition.updateHasReached()
                    }
                    metNow
                }
            } else {
                condition.isMet(newValue)
            }
        }

        if (isMet) {
            // Platform flag passed to the analytics listener, by enum position
            val platform = when (this.platform.ordinal) {
                0 -> 0
                1 -> 4
                2 -> 16
                3 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            reportRevenueRule(
                platform,
                config.key,
                network,
                unit,
                newValue,
                type,
                AnalysisBehavior.EveryTime,
                true,
            )
            // After a report the total restarts from zero, so the next match needs fresh revenue.
            AdCounter.getPrefs().mmkv.encode(key, 0.0)
        } else {
            AdCounter.getPrefs().mmkv.encode(key, newValue)
        }
    }
}
