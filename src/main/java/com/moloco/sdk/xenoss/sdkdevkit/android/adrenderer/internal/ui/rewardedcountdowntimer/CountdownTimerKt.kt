/*
 * Draws a countdown as a white rounded box holding a canvas progress ring and the
 * remaining-seconds number. The fraction remainingSeconds / totalSeconds seeds one Animatable, and
 * its value is copied into saveable state on each recomposition. One launched effect drives the
 * animation whenever the finished flag or the second count changes, and another calls
 * onTimerFinish at zero. A lifecycle observer shares the same Animatable and flag to pause and
 * resume the ring.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.defaultFontSize
import illiILLlIill.IIiLLLI1IIi11
import kotlinx.coroutines.CoroutineScope

@Composable
fun CountdownTimer(
    progressColor: Color,
    textColor: Color,
    modifier: Modifier,
    strokeWidth: Dp = 7.dp,
    size: Dp,
    onTimerFinish: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    totalSeconds: UInt,
    remainingSeconds: UInt,
) {
    // Starts true and is recreated whenever lifecycleOwner changes; the observer sets it false on
    // stop and true on start, which relaunches the animation effect.
    val finished = remember(lifecycleOwner) { mutableStateOf(true) }
    // Keeps the last drawn progress across recreation; it is 0f only before anything has been
    // saved.
    val progressState = rememberSaveable { mutableStateOf(0.0f) }
    // Combines the current ratio with the progress saved across recreation
    val target = IIiLLLI1IIi11.IIILLlIi1IilI(
        remainingSeconds.toFloat() / totalSeconds.toFloat(),
        progressState.value,
    )

    // Created once with the first target; later targets are passed to animateProgress rather than
    // rebuilding the Animatable.
    val animatable = remember { Animatable(target) }
    // Reading animatable.value during composition makes every animation frame recompose, so the
    // saved progress follows the ring.
    progressState.value = animatable.value

    // A new second or a change of the flag cancels the running coroutine and starts a new one with
    // the fresh target. For example, 10 total and 7 remaining give a ratio of 0.7 before it is
    // combined.
    LaunchedEffect(finished.value, remainingSeconds) {
        animateProgress(
            progress = animatable,
            progressTarget = target,
            remainingSeconds = remainingSeconds,
            finished = finished,
        )
    }

    LaunchedEffect(remainingSeconds) {
        // Runs on each new remainingSeconds value, including the first composition, so a timer
        // that starts at 0 finishes at once.
        if (remainingSeconds == 0u) onTimerFinish()
    }

    // Pauses and resumes the countdown with the lifecycle of the owner
    DisposableEffect(lifecycleOwner) {
        val observer = TimerLifecycleObserver(
            scope = scope,
            progress = animatable,
            finished = finished,
        )
        // Removing the observer on dispose stops an old owner from driving this timer after
        // lifecycleOwner changes.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(20))
            .background(Color.White.copy(alpha = 0.9f), CircleShape)
            .semantics { testTag = "timer_container" },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = ProgressDrawer(
                progressColor = progressColor,
                strokeWidth = strokeWidth,
                animationProgress = animatable,
                textColor = textColor,
            ),
        )

        // Shows the raw remainingSeconds rather than the animated value, so the number changes in
        // whole-second steps while the ring moves smoothly.
        Text(
            text = remainingSeconds.toString(),
            modifier = Modifier.semantics { testTag = "countdown_timer_text" },
            color = textColor,
            fontSize = defaultFontSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }
}
