/*
 * Draws a collapsing header for a collection. A blurred cover image fills a fixed-height box, the
 * collection name sits at its bottom-left, and a back icon and the coin balance sit at the top
 * corners. As the header state's reduced percentage rises, the title shrinks from the max to the
 * min font size and slides toward the back icon. The slide distance comes from positions measured
 * at layout: CollectionHead stores them in int states through onGloballyPositioned, and each write
 * recomposes it, so CollectionHeadText receives the new values.
 */
package app.jigsaw.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coins.ui.CoinsLayout
import app.library.widget.IconImage
import app.screen.DensityHolder
import coins.CoinIcons
import com.renleria.puzzle.bean.CollectionBean
import coil3.compose.AsyncImage
import home.banner.HeadState
import app.image.newImageRequestBuilder
import app.compose.navigation.clickableIfEnabled
import app.compose.navigation.fixStatusBarPadding
import app.nav.navigateBack
import app.nestedheader.extraReducedPercentage
import app.resources.DrawableIds
import res.R
import app.theme.AppColors.ColorTokens

/**
 * Scales and moves the title by the header's progress. textPaddingStart and textPaddingBottom are
 * the back icon's window x and y, and textPaddingTop is the reference text's y in its parent, all
 * in pixels.
 */
@Composable
fun CollectionHeadText(
    modifier: Modifier,
    text: String,
    state: HeadState,
    textPaddingStart: Int,
    textPaddingEnd: Int,
    textPaddingTop: Int,
    textPaddingBottom: Int
) {
    val progress = state.extraReducedPercentage.value
    val minFontSize = dimensionResource(R.dimen.collection_detail_head_text_min_size).value
    val maxFontSize = dimensionResource(R.dimen.collection_detail_head_text_max_size).value
    // Linear interpolation: progress 0 gives the max size and 1 gives the min. With sizes of 24
    // and 16, progress 0.5 gives 24 - 8 * 0.5 = 20sp.
    val fontSize = maxFontSize - (maxFontSize - minFontSize) * progress
    val paddingStart = dimensionResource(R.dimen.default_horizontal_margin).value
    val headTextPaddingBottom = dimensionResource(R.dimen.collection_detail_head_text_padding_bottom).value
    val headTextPaddingStart = dimensionResource(R.dimen.collection_detail_head_text_padding_start).value
    val headTextPaddingTop = dimensionResource(R.dimen.collection_detail_head_text_padding_top).value
    // Dimension values are in dp, so they are multiplied by this factor to compare with the pixel
    // positions measured at layout.
    val density = DensityHolder.ScreenSize.scaleFactor
    // Distance between the expanded title position and its collapsed position beside the back icon
    var paddingStartDistance = (headTextPaddingStart * density).toInt() + textPaddingStart - (paddingStart * density).toInt()
    // Vertical gap from the reference text's top to the back icon's top, shifted by the scaled top
    // padding. A negative result moves the title upward.
    var paddingBottomDistance = (headTextPaddingTop * density).toInt() + textPaddingBottom - textPaddingTop
    var distanceOffsetX = 0
    var distanceOffsetY = 0
    // If either distance is exactly zero, the title stays put on both axes.
    if (paddingStartDistance != 0 && paddingBottomDistance != 0) {
        // toInt truncates toward zero. For example, a distance of 24 px at progress 0.5 gives an
        // offset of 12 px.
        distanceOffsetX = (paddingStartDistance * progress).toInt()
        distanceOffsetY = (paddingBottomDistance * progress).toInt()
    }
    Text(
        modifier = modifier
            .padding(start = paddingStart.dp, bottom = headTextPaddingBottom.dp)
            .wrapContentSize()
            .offset {
                // The offsets are computed during composition and only read here at placement. A
                // progress change recomposes and rebuilds this lambda with new values.
                IntOffset(distanceOffsetX, distanceOffsetY)
            },
        text = text,
        color = ColorTokens.codeText,
        fontSize = fontSize.sp,
        maxLines = 1,
    )
}

@Composable
fun CollectionHead(
    state: HeadState,
    bean: CollectionBean,
    coinCount: () -> Int,
    coinClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed only on uuid, so the request is rebuilt when the collection changes, but not when its
    // URLs change under the same uuid. displayImageUrl is preferred, with imageUrl as the
    // fallback.
    val image = remember(bean.uuid) {
        newImageRequestBuilder(context).data(bean.displayImageUrl ?: bean.imageUrl).build()
    }
    // Measured positions start at 0 until the first layout, so the first frame computes distances
    // from zeros. After that, each onGloballyPositioned write triggers a recomposition with real
    // values.
    val backContainerStartOffset = remember { mutableIntStateOf(0) }
    val coinContainerStartOffset = remember { mutableIntStateOf(0) }
    val backContainerTopOffset = remember { mutableIntStateOf(0) }
    val backShadowTopOffset = remember { mutableIntStateOf(0) }

    // Children stack in declaration order, so the blurred image is drawn beneath the text, the
    // back icon and the coins.
    Box(modifier = Modifier.Companion
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.collection_detail_head_height))) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier.Companion
                .fillMaxSize()
                .blur(radius = dimensionResource(R.dimen.collection_detail_head_image_blur)),
            contentScale = ContentScale.Companion.Crop,
        )
        // Reference text at the maximum size; its measured position anchors the title offset
        Text(
            modifier = Modifier.Companion
                .padding(
                    start = dimensionResource(R.dimen.default_horizontal_margin),
                    bottom = dimensionResource(R.dimen.collection_detail_head_text_padding_bottom),
                )
                .align(Alignment.Companion.BottomStart)
                .wrapContentSize()
                .onGloballyPositioned {
                    // Measured in parent coordinates, unlike the back icon's window coordinates.
                    val offset = it.positionInParent()
                    backShadowTopOffset.intValue = offset.y.toInt()
                },
            text = "ABC",
            color = ColorTokens.markerBottomImage,
            fontSize = dimensionResource(R.dimen.collection_detail_head_text_max_size).value.sp,
            maxLines = 1,
        )
        CollectionHeadText(
            modifier = Modifier.Companion
                .align(Alignment.Companion.BottomStart),
            text = bean.collectionName.orEmpty(),
            state = state,
            textPaddingStart = backContainerStartOffset.intValue,
            textPaddingEnd = coinContainerStartOffset.intValue,
            textPaddingTop = backShadowTopOffset.intValue,
            textPaddingBottom = backContainerTopOffset.intValue,
        )
        // Remembered so the click handler keeps the same identity across recompositions.
        val returnEvent = remember { { navigateBack() } }
        // The clickable modifier comes before the padding, so the touch area includes the padding
        // around the icon.
        IconImage(
            res = DrawableIds.icon_back_circle,
            modifier = Modifier.Companion
                .clickableIfEnabled(onClick = returnEvent)
                .fixStatusBarPadding(
                    start = dimensionResource(R.dimen.default_horizontal_margin),
                    top = dimensionResource(R.dimen.top_bar_padding),
                    bottom = dimensionResource(R.dimen.top_bar_padding)
                )
                .size(dimensionResource(R.dimen.back_icon_size))
                .align(Alignment.Companion.TopStart)
                .onGloballyPositioned {
                    // Window pixels of the icon's top-left after padding and sizing. These become
                    // the title's collapse target.
                    val offset = it.positionInWindow()
                    backContainerTopOffset.intValue = offset.y.toInt()
                    backContainerStartOffset.intValue = offset.x.toInt()
                },
            contentScale = ContentScale.Companion.Fit
        )

        // coinCount is invoked during composition, so a state read inside it recomposes this
        // header when the balance changes. The measured x of this layout is stored and passed on
        // as textPaddingEnd.
        CoinsLayout(
            modifier = Modifier.Companion
                .fixStatusBarPadding(
                    top = dimensionResource(R.dimen.top_bar_padding),
                    bottom = dimensionResource(R.dimen.top_bar_padding),
                    end = dimensionResource(R.dimen.default_horizontal_margin)
                )
                .align(Alignment.Companion.TopEnd)
                .onGloballyPositioned {
                    val offset = it.positionInWindow()
                    coinContainerStartOffset.intValue = offset.x.toInt()
                },
            scene = CoinIcons.CollectionCoins,
            balance = coinCount(),
            onBalanceClick = { coinClick() }
        )
    }
}
