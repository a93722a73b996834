// Stand-in for Jetpack Compose animation: visibility and content transitions show their end state at once.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

abstract class EnterTransition {
    /**
     * Keeps only the left side; the library combines both transitions.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = this
    companion object { val None: EnterTransition = object : EnterTransition() {} }
}
abstract class ExitTransition {
    operator fun plus(exit: ExitTransition): ExitTransition = this
    companion object { val None: ExitTransition = object : ExitTransition() {} }
}

/**
 * Nothing fades here, unlike the library.
 */
fun fadeIn(animationSpec: AnimationSpec<Float>): EnterTransition = EnterTransition.None
fun fadeOut(animationSpec: AnimationSpec<Float>): ExitTransition = ExitTransition.None

interface AnimatedVisibilityScope { companion object : AnimatedVisibilityScope }
interface AnimatedContentScope : AnimatedVisibilityScope
interface AnimatedContentTransitionScope<S>
interface SharedTransitionScope

@Composable fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = EnterTransition.None, exit: ExitTransition = ExitTransition.None, label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Content goes at once when hidden; the library keeps it until its exit transition ends.
    if (visible) AnimatedVisibilityScope.content()
}

private object ContentScope : AnimatedContentScope

@Composable fun <S> AnimatedContent(targetState: S, modifier: Modifier = Modifier, label: String = "AnimatedContent", content: @Composable AnimatedContentScope.(S) -> Unit) {
    // Content switches at once; the library animates between states.
    ContentScope.content(targetState)
}

object AnimatedVisibilityKt {
    /** AnimatedVisibility in compiled form. */
    @JvmStatic fun AnimatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int) {
        if (visible) content(AnimatedVisibilityScope, composer, 0)
    }
}

fun Animatable(initialValue: Color) = androidx.compose.animation.core.Animatable<Color, AnimationVector4D>(initialValue) { a, b, f ->
    fun ch(c: Color, s: Int) = (c.value.toLong() shr s and 0xFF).toFloat()
    Color((0..3).fold(0L) { acc, i -> val s = 24 - 8 * i; acc or ((ch(a, s) + (ch(b, s) - ch(a, s)) * f + .5f).toLong() shl s) })
}

/**
 * No animation: the target shows at once.
 */
@Composable fun animateColorAsState(targetValue: Color, animationSpec: AnimationSpec<Color> = TweenSpec(), label: String = "ColorAnimation", finishedListener: ((Color) -> Unit)? = null): State<Color> =
    mutableStateOf(targetValue)
