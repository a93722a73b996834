/*
 * Composables and helpers for the coin reward overlay. RewardBurst grows the big coin, then
 * signals once it has shown. Effect throws a ring of small coins outward from a centre point.
 * MultiStateComposable draws one coin whose flight state is driven by animateCoinsFlight through
 * remembered states.
 */
package app.coins.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coins.scene.SceneItem
import app.library.widget.IconPlacer
import app.resources.R
import app.screen.DensityHolder
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The reward overlay's phases: the coin burst in the screen centre, then the coins' flight. */
internal enum class AnimationType { Scale, Move }

/**
 * Converts pixels to dp. For example, 300 px at density 3 gives 100 dp.
 */
private fun Float.toDp() = (this / DensityHolder.density).dp

/** Draws [content] above the screen's layout. */
@Composable
internal fun Overlay(content: @Composable () -> Unit) = Box { content() }

/** The big coin popping up; [onFinished] runs once it has shown. */
@Composable
internal fun RewardBurst(modifier: Modifier, onFinished: () -> Unit) {
    val scale = remember { Animatable(0f) }
    // The icon's size follows scale on every frame, from 0 up to the full burst size.
    IconPlacer.placeIcon(R.drawable.icon_coins_big, modifier.size(dimensionResource(R.dimen.coins_explode_icon_big_size) * scale.value))
    LaunchedEffect(Unit) {
        // The coin grows over 500 ms and is held for 300 ms before onFinished runs, so the burst
        // lasts about 0.8 s.
        scale.animateTo(1f, tween(500))
        delay(300)
        onFinished()
    }
}

/** [count] small coins of sizes between [minSize] and [maxSize], thrown out from [center] for [duration] ms. */
@Composable
internal fun IconPlacer.Effect(minSize: Dp, maxSize: Dp, duration: Int, center: Offset, count: Int) {
    val spread = remember { Animatable(0f) }
    LaunchedEffect(Unit) { spread.animateTo(1f, tween(duration)) }
    repeat(count) {
        // The coins are spread evenly around the circle. With count 8 they sit 45° apart.
        val angle = 2 * Math.PI * it / count
        // The radius grows from 0 to three times maxSize in pixels. With maxSize 20 dp at density
        // 2, it ends at 120 px.
        val radius = maxSize.value * DensityHolder.density * 3 * spread.value
        placeIcon(
            R.drawable.icon_coins_small,
            Modifier.offset((center.x + radius * cos(angle).toFloat()).toDp(), (center.y + radius * sin(angle).toFloat()).toDp())
                .size(minSize + (maxSize - minSize) * (it % 3 / 2f))
        )
    }
}

/** One coin flying from [from] to [to], starting [index] tenths of a second after the first. */
@Composable
internal fun MultiStateComposable(index: Int, from: SceneItem, to: SceneItem, modifier: Modifier?, onStart: () -> Unit, onEnd: () -> Unit) {
    val visible = remember { mutableStateOf(false) }
    val scale = remember { mutableFloatStateOf(0f) }
    val sizeScale = remember { mutableFloatStateOf(1f) }
    val x = remember { mutableFloatStateOf(0f) }
    val y = remember { mutableFloatStateOf(0f) }
    val finished = remember { mutableStateOf(false) }
    // path starts at 1 and is animated to 0 over 500 ms once the flight starts. It is the share of
    // the offset still left to travel.
    val path = remember { Animatable(1f) }
    LaunchedEffect(Unit) {
        // The remembered states are handed to animateCoinsFlight, and the drawing below reads them
        // back on each frame.
        animateCoinsFlight(index, { onStart(); launch { path.animateTo(0f, tween(500)) } }, from, to, onEnd, visible, scale, sizeScale, x, y, finished)
    }
    // Nothing is drawn until visible is set, which is how each coin's staggered start takes
    // effect.
    if (visible.value) {
        val left = path.value
        IconPlacer.placeIcon(
            R.drawable.icon_coins_small,
            (modifier ?: Modifier).offset((to.position.x + x.floatValue * left).toDp(), (to.position.y + y.floatValue * left).toDp())
                .size((to.size.width * scale.floatValue * (1 + (sizeScale.floatValue - 1) * left)).toDp())
        )
    }
}
