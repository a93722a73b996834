/*
 * Shows a full-screen coin reward animation that moves coins from a start scene item to an end
 * scene item, then reports completion. Both scenes come from the observed CoinsState, and
 * AnalyticsRegistry supplies each item's measured position and size. When the start scene is
 * ScreenCenter, a burst plays first and its callback switches to the flight phase. In that phase
 * each coin reports its start and completion. The last completion triggers a final effect at the
 * end item, and onFinished then receives the current state.
 */
package app.coins.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.coins.scene.AnalyticsEvent
import app.coins.scene.AnalyticsRegistry
import app.coins.scene.CoinsState
import app.compose.navigation.clickableNoIndication
import app.coins.ui.Overlay
import app.library.widget.IconPlacer
import app.resources.R
import app.screen.DensityHolder
import app.theme.AppColors

class SceneContent(
    private val sceneState: State<CoinsState>,
    private val itemIndex: Int,
    private val onFinished: ((Any?) -> Unit)?,
    private val onItemSelected: (Any?) -> Unit,
    private val onItemCompleted: (Any?) -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading sceneState.value here subscribes this composition, so a new CoinsState
        // recomposes with fresh scenes and items.
        val startScene = sceneState.value.startScene
        val endScene = sceneState.value.endScene
        val startItem = AnalyticsRegistry.itemFor(startScene)
        val endItem = AnalyticsRegistry.itemFor(endScene)

        // This is remembered without keys, so the phase is chosen once from the first startScene
        // and later state changes do not reset it.
        val animationType = remember {
            mutableStateOf(
                if (startScene == AnalyticsEvent.ScreenCenter) AnimationType.Scale else AnimationType.Move
            )
        }

        // Stays false until the last coin completes, and it gates the closing effect and the
        // onFinished call in the overlay.
        val exploded = remember { mutableStateOf(false) }
        val bgColor = remember { mutableStateOf(AppColors.white) }
        // The background starts white and fades whenever bgColor changes, such as when it is
        // dimmed for a ScreenCenter start.
        val animatedBgColor by animateColorAsState(bgColor.value, label = "puzzle_reward")

        // Swallows clicks so nothing below the overlay reacts
        val onBackgroundClick = remember { {} }

        Box(
            modifier = Modifier.fillMaxSize()
                .drawBehind { drawRect(animatedBgColor) }
                .clickableNoIndication(onClick = onBackgroundClick),
            contentAlignment = Alignment.TopStart
        ) {
            if (startScene == AnalyticsEvent.ScreenCenter) {
                // Keyed on Unit, so the dim is applied once per entry into this branch and not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    bgColor.value = Color.Black.copy(alpha = 0.6f)
                }
                // Recorded offsets are in pixels and padding takes dp, hence the division by
                // density. For example, x = 300 px at density 3 gives 100.dp. A missing entry
                // places the layout at the top-left corner.
                val offset = AnalyticsRegistry.scenePositions[endScene] ?: Offset.Zero
                CoinsLayout(
                    Modifier.align(Alignment.TopStart).padding(
                        start = (offset.x / DensityHolder.density).dp,
                        top = (offset.y / DensityHolder.density).dp
                    ),
                    endScene,
                    false,
                    itemIndex
                )
            }

            if (animationType.value == AnimationType.Scale) {
                IconPlacer.Effect(
                    dimensionResource(R.dimen.coins_explode_small_min_size),
                    dimensionResource(R.dimen.coins_explode_small_max_size),
                    800,
                    AnalyticsRegistry.itemFor(AnalyticsEvent.ScreenCenter).position,
                    15
                )
                // Remembering keeps one lambda across recompositions. Setting Move recomposes into
                // the flight branch below.
                val onScaleFinished = remember { { animationType.value = AnimationType.Move } }
                RewardBurst(Modifier.align(Alignment.Center), onScaleFinished)
            } else {
                // Both the start and the end item need a measured size before coins can fly
                val hasValidItems = startItem.size.width > 0 && startItem.size.height > 0 &&
                    endItem.size.width > 0 && endItem.size.height > 0

                if (hasValidItems) {
                    val items = sceneState.value.items
                    val count = items.size
                    items.forEachIndexed { index, item ->
                        val onStart = remember(onItemSelected, item) { { onItemSelected(item) } }
                        // The keys include index and count, so a changed item list rebuilds the
                        // callback and the check against the last index stays current.
                        val onComplete = remember(index, count, onItemCompleted, item, endScene, onFinished, sceneState) {
                            {
                                onItemCompleted(item)
                                // Only the last coin triggers the explosion. With three items that
                                // is index 2. An empty list never sets exploded, so onFinished is
                                // not called from the overlay.
                                if (index == count - 1) {
                                    exploded.value = true
                                }
                            }
                        }
                        MultiStateComposable(index, startItem, endItem, null, onStart, onComplete)
                    }
                    Overlay {
                        if (exploded.value) {
                            IconPlacer.Effect(
                                dimensionResource(R.dimen.coins_explode_small_min_size),
                                dimensionResource(R.dimen.coins_explode_small_max_size),
                                800,
                                endItem.position,
                                15
                            )
                            // This runs once when exploded first becomes true and passes whatever
                            // state is current at that moment.
                            LaunchedEffect(Unit) { onFinished?.invoke(sceneState.value) }
                        }
                    }
                } else {
                    // When either item has no measured size, the animation is skipped. onFinished
                    // is invoked directly during composition, on each composition that reaches
                    // this branch.
                    onFinished?.invoke(sceneState.value)
                    return@Box
                }
            }
        }
    }
}
