/*
 * Keeps the player's hint counts in a key-value store: paid hints, free hints and the total
 * consumed. Each count is cached in a field and read from the store only while that cache is
 * unset. useHint takes from paid hints before free ones, writes the new counts back and reports
 * each use to analytics, while getRemainingHints adds the two pools. When no free count is stored,
 * ResultHolder.defaultFreeHints is the starting value.
 */
package app.hints

import analytics.AnalysisBehavior
import analytics.logEvent
import analytics.logEventWithoutBundle
import android.os.Bundle
import app.startup.ProviderSwitch
import app.storage.MmkvStore
import config.ResultHolder
import event.StatEvent
import config.SerializerFactory
import event.StatAnalytics

object HintManager {

    /**
     * Resolved on the first read of store; each read casts the value to MmkvStore.
     */
    private val storeLazy = lazy(ProviderSwitch(17))
    val store: MmkvStore get() = storeLazy.value as MmkvStore

    /**
     * In these three caches, -1 means the value has not been read from the store yet.
     */
    private var freeHints: Int = -1
    var payedCache = -1
    private var consumeCache = -1

    fun getPayedHints(): Int {
        if (payedCache == -1) {
            payedCache = store.getInt("payed_hints", 0)
        }
        return payedCache
    }

    // The paid count as PuzzleGame and StartupTask read it; loadPayedHints reads the store again
    var payedHints
        @JvmName("payedHintsNow") get() = getPayedHints()
        set(value) { payedCache = value }
    fun loadPayedHints() = store.getInt("payed_hints", 0)

    fun getConsumeHints(): Int {
        if (consumeCache == -1) {
            consumeCache = store.getInt("consume_hints", 0)
        }
        return consumeCache
    }

    /**
     * Spends one hint, paid first: paid 2 and free 3 leaves paid 1 and free 3; paid 0 and free 3
     * leaves free 2; with both at 0, nothing is written or reported.
     */
    fun useHint() {
        val paid = getPayedHints()
        if (paid > 0) {
            payedCache = paid - 1
            store.putInt("payed_hints", paid - 1)
            consumeCache = getConsumeHints() + 1
            store.putInt("consume_hints", consumeCache)
            if (SerializerFactory.enabled) {
                // Matches the count just incremented, so these events fire as consumption reaches
                // 2, 3 and 6.
                when (getConsumeHints()) {
                    2 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                    3 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                    6 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                }
            }
            val params = Bundle().apply { putString("content_information", "hint_zoomIn") }
            logEvent("property_utilization", params)
            StatAnalytics.report(StatEvent.TipsUsed)
        } else {
            if (freeHints == -1) {
                freeHints = store.getInt("free_hints", -1)
            }
            // Nothing stored yet: start from the configured default
            if (freeHints == -1) {
                freeHints = ResultHolder.defaultFreeHints
            }
            if (freeHints > 0) {
                freeHints--
                store.putInt("free_hints", freeHints)
                consumeCache = getConsumeHints() + 1
                store.putInt("consume_hints", consumeCache)
                if (SerializerFactory.enabled) {
                    when (getConsumeHints()) {
                        2 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                        3 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                        6 -> logEventWithoutBundle("", 4, AnalysisBehavior.AppLifecycle)
                    }
                }
                val params = Bundle().apply { putString("content_information", "hint_zoomIn") }
                logEvent("property_utilization", params)
                StatAnalytics.report(StatEvent.TipsUsed)
            }
        }
    }

    /**
     * Free plus paid, so 2 free and 5 paid gives 7; loading here also fills the free-hint cache
     * that useHint reads.
     */
    fun getRemainingHints(): Int {
        if (freeHints == -1) {
            freeHints = store.getInt("free_hints", -1)
        }
        if (freeHints == -1) {
            freeHints = ResultHolder.defaultFreeHints
        }
        return freeHints + getPayedHints()
    }
}
