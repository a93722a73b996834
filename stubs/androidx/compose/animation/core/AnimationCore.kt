// Stand-in for Jetpack Compose animation.core: tweens stepped every 16 ms on the caller's coroutine.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

abstract class AnimationVector
class AnimationVector1D(var value: Float) : AnimationVector()
class AnimationVector4D(var v1: Float, var v2: Float, var v3: Float, var v4: Float) : AnimationVector()

fun interface Easing { fun transform(fraction: Float): Float }

/** Cubic Bézier from (0,0) to (1,1) with control points (a,b) and (c,d). */
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bez(p1: Float, p2: Float, t: Float) = 3 * p1 * (1 - t) * (1 - t) * t + 3 * p2 * (1 - t) * t * t + t * t * t
    override fun transform(fraction: Float): Float {
        var lo = 0f; var hi = 1f
        repeat(24) { val m = (lo + hi) / 2; if (bez(a, c, m) < fraction) lo = m else hi = m }
        return bez(b, d, (lo + hi) / 2)
    }
}

val LinearEasing = Easing { it }
val FastOutSlowInEasing = CubicBezierEasing(.4f, 0f, .2f, 1f)

object EasingKt {
    @JvmField val FastOutSlowInEasing: Easing = androidx.compose.animation.core.FastOutSlowInEasing
}

interface AnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : AnimationSpec<T>
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing) = TweenSpec<T>(durationMillis, delayMillis, easing)

/** Runs [frame] with the eased fraction at each 16 ms step of [spec], ending at 1. */
internal suspend fun runFrames(spec: AnimationSpec<*>, frame: (Float) -> Unit) {
    /**
     * Springs and other specs that are not tweens run as a default 300 ms tween here, stepped by
     * 16 ms delays rather than by the frame clock.
     */
    val t = spec as? TweenSpec<*> ?: TweenSpec<Any>()
    delay(t.delay.toLong())
    val n = (t.durationMillis / 16).coerceAtLeast(1)
    for (i in 1..n) { delay(16); frame(t.easing.transform(i / n.toFloat())) }
}

class Animatable<T, V : AnimationVector>(initialValue: T, internal val lerp: (T, T, Float) -> T) {
    var value by mutableStateOf(initialValue); private set
    var targetValue = initialValue; private set
    var isRunning = false; private set
    /**
     * Does not cancel a call that is already running, unlike the library.
     */
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T> = TweenSpec(), initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null) {
        val from = value
        this.targetValue = targetValue
        isRunning = true
        try { runFrames(animationSpec) { value = lerp(from, targetValue, it); block?.invoke(this) } } finally { isRunning = false }
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; value = targetValue }
    /**
     * Only clears isRunning, so a running animateTo keeps stepping; the library's stop ends the
     * animation.
     */
    suspend fun stop() { isRunning = false }
}

fun Animatable(initialValue: Float) = Animatable<Float, AnimationVector1D>(initialValue) { a, b, f -> a + (b - a) * f }

class AnimationState<T, V : AnimationVector>(initialValue: T, internal val lerp: (T, T, Float) -> T) : State<T> {
    override var value by mutableStateOf(initialValue); internal set
    var isRunning = false; internal set
}

fun AnimationState(initialValue: Float) = AnimationState<Float, AnimationVector1D>(initialValue) { a, b, f -> a + (b - a) * f }

class AnimationScope<T, V : AnimationVector>(private val state: AnimationState<T, V>, val targetValue: T) {
    val value get() = state.value
    val isRunning get() = state.isRunning
    fun cancelAnimation() { state.isRunning = false }
}

suspend fun <T, V : AnimationVector> AnimationState<T, V>.animateTo(targetValue: T, animationSpec: AnimationSpec<T> = TweenSpec(), sequentialAnimation: Boolean = false, block: AnimationScope<T, V>.() -> Unit = {}) {
    val from = value
    val scope = AnimationScope(this, targetValue)
    isRunning = true
    try {
        runFrames(animationSpec) { if (isRunning) { value = lerp(from, targetValue, it); scope.block() } }
    } finally { isRunning = false }
}

/**
 * Returns the target at once; the library animates to it.
 */
@Composable fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = TweenSpec(), visibilityThreshold: Float = .01f, label: String = "", finishedListener: ((Float) -> Unit)? = null): State<Float> =
    mutableStateOf(targetValue)

class InfiniteTransition {
    class TransitionAnimationState<T, V : AnimationVector>(@JvmField val I1IIilIii1l: MutableState<T>)
}
