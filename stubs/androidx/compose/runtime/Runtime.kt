// Stand-in for Jetpack Compose runtime: plain annotation, states as plain holders, effects on the host's scope.
@file:Suppress("UNCHECKED_CAST")
package androidx.compose.runtime

import androidx.compose.foundation.composedClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

val currentComposer: Composer = Composer()

private var scope: CoroutineScope? = null

/** Scope that effects run on; setContent points it at the hosting activity. */
internal var hostScope: CoroutineScope
    get() = scope ?: CoroutineScope(Dispatchers.Main.immediate).also { scope = it }
    set(v) { scope = v }

/** Holds the block that would recompose the scope; nothing recomposes here. */
class RecomposeScopeImpl { var block: Function2<Composer, Int, Unit>? = null }

object RecomposeScopeImplKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    @JvmStatic fun i1lLLiILI(flags: Int): Int = flags
}

object ComposablesKt {
    @JvmStatic fun invalidApplier(): Nothing = error("Invalid applier")
}

object Updater {
    @JvmStatic fun <T> set(composer: Composer, value: T, block: Function2<*, T, Unit>) {}
}

interface State<out T> { val value: T }
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** Counts state writes; snapshotFlow reads its block again after each. */
private val writes = MutableStateFlow(0L)
private fun written() = writes.update { it + 1 }
private class Holder<T>(value: T) : MutableState<T> { override var value = value; set(v) { field = v; written() } }
private class IntHolder(intValue: Int) : MutableIntState { override var intValue = intValue; set(v) { field = v; written() }; override var value by ::intValue }
private class FloatHolder(floatValue: Float) : MutableFloatState { override var floatValue = floatValue; set(v) { field = v; written() }; override var value by ::floatValue }
private class LongHolder(longValue: Long) : MutableLongState { override var longValue = longValue; set(v) { field = v; written() }; override var value by ::longValue }
interface MutableIntState : MutableState<Int> { var intValue: Int }
interface MutableFloatState : MutableState<Float> { var floatValue: Float }
interface MutableLongState : MutableState<Long> { var longValue: Long }

fun <T> mutableStateOf(value: T, policy: Any? = null): MutableState<T> = Holder(value)
fun mutableIntStateOf(value: Int): MutableIntState = IntHolder(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatHolder(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongHolder(value)
fun <T> rememberUpdatedState(newValue: T): State<T> = mutableStateOf(newValue)
/**
 * Recomputes on each read with no caching; Compose caches the result until a state it read
 * changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> { override val value get() = calculation() }

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }

object SnapshotStateKt {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = Holder(value)
}

/**
 * Runs calculation on every call and stores nothing, so each pass gets a fresh value; Compose
 * returns the value cached from the first composition until the keys change.
 */
inline fun <T> remember(calculation: () -> T): T = calculation()
inline fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()
inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = calculation()
inline fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T = calculation()
inline fun <T> remember(vararg keys: Any?, calculation: () -> T): T = calculation()
inline fun key(vararg keys: Any?, block: () -> Unit) = block()

private var passes = 0
private val pendingEffects = ArrayList<() -> Unit>()

/** One composition pass (setContent, a NavHost's recomposition): effects asked for in it start once the outermost pass ends, as Compose starts them after applying the composition. */
internal fun composition(content: () -> Unit) {
    if (passes++ == 0) composedClicks.clear()
    try { content() } catch (t: Throwable) { if (passes == 1) pendingEffects.clear(); throw t } finally { passes-- }
    if (passes > 0) return
    val effects = pendingEffects.toList()
    pendingEffects.clear()
    effects.forEach { it() }
}

/**
 * Keys are ignored and every call launches block again; Compose launches once and relaunches only
 * when a key changes.
 */
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val scope = hostScope
    if (passes > 0) pendingEffects += { scope.launch(block = block) } else scope.launch(block = block)
}
/**
 * Runs effect at once, inside the pass; Compose runs it after the composition is applied.
 */
fun SideEffect(effect: () -> Unit) = effect()
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope = hostScope

class DisposableEffectScope { inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult { override fun dispose() = onDisposeEffect() } }
interface DisposableEffectResult { fun dispose() }
/** Results of DisposableEffect, disposed when the hosting activity is destroyed. */
internal val hostDisposables = ArrayList<DisposableEffectResult>()
/**
 * Runs effect at once and keeps the result until the host goes; Compose disposes it when a key
 * changes or the call leaves the composition.
 */
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) { hostDisposables += DisposableEffectScope().effect() }

object EffectsKt {
    @JvmStatic fun LaunchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
}

fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> = collectAsState(value, context)
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> {
    val state = mutableStateOf(initial)
    hostScope.launch(context) { collect { state.value = it } }
    return state
}
/**
 * Reruns block after any state write anywhere, not only writes to state the block read; equal
 * results in a row are still dropped, as in Compose.
 */
fun <T> snapshotFlow(block: () -> T): Flow<T> = writes.map { block() }.distinctUntilChanged()

interface CompositionLocalMap { companion object { @JvmField val Empty = object : CompositionLocalMap {} } }

abstract class CompositionLocal<T>(defaultFactory: () -> T) {
    private val default by lazy(defaultFactory)
    internal var provided: Any? = Unset
    val current: T get() = if (provided === Unset) default else provided as T
    internal object Unset
}
abstract class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)
}
class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)
class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = StaticProvidableCompositionLocal(defaultFactory)
fun <T> compositionLocalOf(policy: Any? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> = StaticProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val old = values.map { it.compositionLocal.provided }
    values.forEach { it.compositionLocal.provided = it.value }
    try { content() } finally { values.forEachIndexed { i, v -> v.compositionLocal.provided = old[i] } }
}

object CompositionLocalKt {
    @JvmStatic fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        CompositionLocalProvider(value) { content(composer, 0) }
}


open class ComposerImpl : Composer()

/** Cancels the scope of a composition-bound coroutine when the composition forgets it. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope)
