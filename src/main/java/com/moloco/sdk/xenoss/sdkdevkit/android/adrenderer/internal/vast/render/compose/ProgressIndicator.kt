/*
 * Draws a 4 dp playback bar whose filled length follows the video's progress fraction. The
 * fraction is raised to at least the last drawn value, which is kept across recreation, so the bar
 * does not move backward. An Animatable moves the drawn length toward that target, jumping instead
 * of animating while playback is paused.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VideoProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VideoProgressCompleted
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VideoProgressNone
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VideoProgressNotStarted
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VideoProgressPlaying

import kotlin.math.max

@Composable
fun ProgressBar(
    paused: Boolean, // Playback paused
    progress: VideoProgress, // Progress state
    modifier: Modifier = Modifier, // Layout modifier
    color: Color, // Bar color
) {
    // Used as both the box height and the stroke width, so the line fills the box vertically.
    val barHeight = 4.dp

    // Holds previous progress value
    val prevProgressState = rememberSaveable { mutableFloatStateOf(0f) }

    // Set progress based on state
    val progressValue = when (progress) {
        is VideoProgressCompleted -> 1f
        is VideoProgressPlaying ->
            if (progress.duration != 0L) (progress.position.toDouble() / progress.duration).toFloat() else 0f
        is VideoProgressNotStarted,
        VideoProgressNone,
        -> 0f
    }
    // For example, a position of 30000 over a duration of 120000 gives 0.25, but if the last drawn
    // value was 0.6 the target stays 0.6. A zero duration gives 0 instead of dividing by zero.
    val maxProgress = max(progressValue, prevProgressState.value)

    // Animatable for progress
    val anim = remember { Animatable(maxProgress) }
    // Saves the drawn value rather than the target, so the floor for the next target is what is
    // currently on screen.
    prevProgressState.value = anim.value

    // Launch animation for progress change
    LaunchedEffect(progress, paused) {
        // The effect restarts only when progress or paused changes, so a new target is picked up
        // only then.
        if (progress is VideoProgressPlaying && paused) {
            anim.snapTo(maxProgress)
        } else {
            anim.animateTo(maxProgress)
        }
    }

    // Draw progress bar
    Box(
        modifier =
        modifier
            .height(barHeight)
            .drawBehind {
                // Spans from the left edge to the width times anim.value, so a 300 px wide box at
                // 0.5 ends the line at 150 px.
                drawLine(
                    color = color,
                    start = Offset(0f, center.y),
                    end = Offset(size.width * anim.value, center.y),
                    strokeWidth = barHeight.toPx(),
                )
            },
    )
}
