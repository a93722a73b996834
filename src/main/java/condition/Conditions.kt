/*
 * Holds revenue-rule conditions. Each one compares a total with its threshold through its Operator
 * and keeps its own latch flag in a shared store. The subclasses only turn their Int or Long value
 * into the Double threshold.
 */
package condition

import app.provider.LazyProvider
import app.storage.MmkvStore
import operators.Operator

enum class Behavior { EveryTime, Once }

/**
 * The store is built the first time it is used.
 */
private val latches by lazy { LazyProvider(7)() as MmkvStore }

/** One condition of a revenue rule, judged on the rule's new total; a Once condition latches in `revenue_condition`. */
open class ConditionBase(val key: String, val threshold: Double, val operator: Operator, val behavior: Behavior) {
    /**
     * The class name is part of the key, so a BannerItem with key "rev" latches under
     * "rev_BannerItem", apart from other classes that share the key.
     */
    private val latchKey get() = key + "_" + javaClass.simpleName
    val hasReached get() = latches.getBoolean(latchKey, false)
    fun updateHasReached() = latches.putBoolean(latchKey, true)
    /**
     * The total is the first operand and the threshold the second.
     */
    fun isMet(total: Double) = operator.test(total, threshold)
}

class AdWrapper(key: String, value: Double, op: Operator, b: Behavior) : ConditionBase(key, value, op, b)
class BannerAdWrapper(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class EventBus(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class RewardAdListener(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class BannerItem(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class InterstitialListenerRegistry(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class ClickableExtKt(key: String, value: Int, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
class DividerKt(key: String, value: Long, op: Operator, b: Behavior) : ConditionBase(key, value.toDouble(), op, b)
