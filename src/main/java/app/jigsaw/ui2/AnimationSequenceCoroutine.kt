/*
 * Plays a staged animation inside the caller's coroutine scope. First the enter animation runs to
 * 1 over 350 ms. After a further 650 ms pause the intro is hidden, and four animations then start
 * in parallel as child coroutines of the receiver. Completion is signalled from the config
 * coroutine.
 */
package app.jigsaw.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.library.widget.AnimationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.animationSequence(
	enterProgress: Animatable<Float, AnimationVector1D>,
	introVisible: MutableState<Boolean>,
	targetValue: Float,
	settleValue: Float,
	fadeProgress: Animatable<Float, AnimationVector1D>,
	exitProgress: Animatable<Float, AnimationVector1D>,
	onFinished: () -> Unit,
	finishedState: MutableState<Boolean>,
	configProgress: Animatable<Float, AnimationVector1D>,
	config: AnimationConfig,
) {
	// animateTo suspends until the animation ends, so the pause and everything after it waits for
	// enter to reach 1.
	enterProgress.animateTo(1f, tween(350, easing = FastOutSlowInEasing))
	delay(500 + 150L)
	introVisible.value = false
	launch {
		enterProgress.animateBetween(
			targetValue,
			settleValue,
		)
	}
	launch { fadeProgress.animateTo(0f) }
	// The config animation calls onFinished once both it and this one end.
	val exitJob = launch {
		exitProgress.animateOut(TweenSpec(500))
	}
	launch {
		configProgress.animateOut(
			tween<Float>(
				(config.duration().inWholeMilliseconds)
					.toInt(),
			),
		)
		// Suspends here until the exit animation has also ended.
		exitJob.join()
		onFinished()
		// This flag is set only after onFinished has returned.
		finishedState.value = true
	}
}
