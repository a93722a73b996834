/*
 * Builds the revenue rules once from the configured groups and passes each reported revenue amount
 * to them. reportRevenue first sends an unconditional report for every amount, then lets every
 * registered rule accumulate it, holding the rules map's lock.
 */
package app.revenue

import analytics.AnalysisBehavior
import analytics.reportRevenueRule
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig
import targeting.Platform

/**
 * Manager for RevenueConfig rules
 */
object RevenueManager {

    /** All revenue rule groups */
    val configs by lazy { configsFactory.value }

    /** Rules keyed by their storage key, kept separate per platform */
    val rules: LinkedHashMap<String, RevenueRule> = buildRules()

    private fun buildRules(): LinkedHashMap<String, RevenueRule> {
        val rules = LinkedHashMap<String, RevenueRule>()
        configs.forEach {
            registerConfig(rules, it)
        }
        return rules
    }

    /**
     * Skips configs with a blank key, no conditions, or a rule that disabled itself, such as one
     * with an unknown platform code.
     */
    fun registerConfig(rules: LinkedHashMap<String, RevenueRule>, config: RevenueConfig) {
        val rule = RevenueRule(config)

        // Basic judgment
        if (config.key.isBlank() || config.conditions.isEmpty() || rule.disabled) {
            return
        }

        // If a Facebook rule is already registered, skip the current configuration
        var disabled = false
        if (rule.platform == Platform.Facebook) {
            rules.values.forEach { firstRule ->
                if (firstRule.platform == Platform.Facebook) {
                    disabled = true
                    // forEach is inline, so this return leaves registerConfig itself, and only the
                    // first Facebook rule in config order is kept.
                    return
                }
            }
        }

        if (!disabled) {
            // A later config with the same key and platform overwrites the earlier rule, and the
            // map keeps the earlier entry's position.
            rules[rule.buildStorageKey()] = rule
        }
    }

    /**
     * The outside calls this
     */
    fun reportRevenue(
        network: String?,
        unit: String?,
        type: String,
        value: Double
    ) {
        // report all revenue
        reportRevenueRule(
            0,
            null,
            network,
            unit,
            value,
            type,
            AnalysisBehavior.EveryTime,
            false,
        )

        synchronized(rules) {
            for (rule in rules.values) {
                rule.track(network, unit, type, value)
            }
        }
    }

}

/**
 * Gives one all-platform rule whose single condition uses action 1, which RevenueRule builds as an
 * AdWrapper. Its behavior 0 is not negative, so it is not replaced by the config's behavior.
 */
internal fun createConfig(key: String, revenue: Double) = RevenueConfig(
    key = key,
    platform = 0, // all platforms
    behavior = 1,
    conditions = arrayListOf(RevenueCondition(
            action = 1, // accumulated revenue
            value = revenue,
            equal = 1,
            behavior = 0,
        ))
)
