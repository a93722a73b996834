/*
 * Shows a reward badge: an icon with a "+num" label in a circle at its top-right, drawn over a
 * full-screen layer while the config's visible flag is true. TipsAnimation creates Animatables for
 * offset, rotation, badge alpha and overlay alpha. It passes them, with the size values, the
 * callback and the config, to a coroutine started once when the block enters composition. Their
 * current values are applied inside graphicsLayer blocks.
 */
package app.jigsaw.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.div.handlers.TextUnitConverter
import app.library.widget.AnimationConfig
import app.library.widget.IconImage
import app.library.widget.OverlayLayer
import app.resources.AppResources
import app.theme.AppColors
import app.theme.AppTypography
import app.compose.navigation.clickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The icon fills whatever box the caller's modifier sets. Only the label fades: its alpha animates
 * linearly over 300 ms toward 1 or 0, so flipping visible mid-fade continues from the current
 * alpha.
 */
@Composable
fun ObtainNumBadge(
    num: Int,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ), label = ""
    )
    Box(
        modifier = modifier
    ) {
        IconImage(
            res = AppResources.DrawableIds.play_tips_icon_big,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // Because graphicsLayer comes before background, the alpha fades the circle and the text
        // together.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = dimensionResource(AppResources.DimenIds.play_tips_obtain_big_num_end))
                .size(dimensionResource(AppResources.DimenIds.play_tips_obtain_big_num_size))
                .graphicsLayer { this.alpha = alpha }
                .background(AppColors.ColorTokens.background, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The font size comes from a dimension resource converted to sp; for example, num 3
            // shows "+3".
            Text(
                text = "+$num",
                style = TextStyle(
                    color = AppColors.ColorTokens.textColor,
                    fontSize = TextUnitConverter.run { dimensionResource(AppResources.DimenIds.play_tips_obtain_big_num_text_size).toSp() },
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily
                )
            )
        }
    }
}

@Composable
fun TipsAnimation(
    modifier: Modifier,
    animatedState: AnimationConfig,
    tipsPosition: () -> Unit
) {
    // When visible is false nothing below is composed and the remembered values are discarded, so
    // each new showing starts again from zero.
    if (animatedState.visible.value) {
        var objStartPos by remember { mutableStateOf(Offset.Zero) }
        val item = remember { mutableStateOf(true) }
        // All five Animatables start at 0, so the badge sits untranslated, unrotated and fully
        // transparent until the coroutine moves them.
        val itemX = remember { Animatable(0f) }
        val itemY = remember { Animatable(0f) }
        val itemRotation = remember { Animatable(0f) }
        val itemAlpha = remember { Animatable(0f) }
        val itemContentAlpha = remember { Animatable(0f) }
        val obtainBoxSize = dimensionResource(AppResources.DimenIds.play_tips_obtain_big_size)
        val obtainBadgeSize = dimensionResource(AppResources.DimenIds.play_tips_obtain_big_size)
        val size = dimensionResource(AppResources.DimenIds.play_tips_obtain_icon_size)
        // With Unit as key the coroutine starts once per entry into composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            // Sizes are passed as raw dp numbers via value, not pixels. The cast throws
            // ClassCastException if the returned object is not a suspend CoroutineScope receiver
            // lambda.
            launch(block = AnimationLaunchCoroutine(
                itemContentAlpha,
                itemAlpha,
                itemY,
                item,
                size.value,
                obtainBadgeSize.value,
                itemRotation,
                tipsPosition,
                mutableStateOf(false),
                itemX,
                animatedState,
                null
            ) as suspend CoroutineScope.() -> Unit)
        }
        // The box fills the screen and centres the badge, so the translations below are offsets
        // from the centre.
        Box(Modifier.fillMaxSize().clickable {  }, contentAlignment = Alignment.Center) {
            OverlayLayer {
                // The full-screen layer's opacity follows itemContentAlpha, separately from the
                // badge's own alpha.
                Box(Modifier.fillMaxSize().graphicsLayer { alpha = itemContentAlpha.value })
            }
            // The item flag controls only the "+num" label fade inside ObtainNumBadge.
            val visible = item.value
            ObtainNumBadge(
                num = animatedState.num,
                visible = visible,
                modifier = Modifier
                    .size(obtainBoxSize)
                    .onGloballyPositioned { coordinates: LayoutCoordinates ->
                        // 获取组件左上角绝对坐标
                        objStartPos = coordinates.positionInRoot()
                    }
                    .graphicsLayer {
                        // Reading the Animatable values inside graphicsLayer applies each frame's
                        // changes in the layer phase rather than by recomposing the badge.
                        translationY = itemY.value
                        translationX = itemX.value
                        rotationZ = itemRotation.value
                        alpha = itemAlpha.value
                    }
            )
        }
    }
}
