/*
 * Builds the banner and category screen in Compose, plus a helper that turns a banner's JSON
 * detail into a puzzle detail. BannerContent reads activity-scoped MainViewModel and
 * PictureResultViewModel state. It lays out a picture-result banner, a strip with category tabs
 * above a banner pager, a detail dialog and an optional guide overlay. BannerPager shares the
 * dialog state with it through the two MutableState objects it receives; it starts banner
 * auto-scroll and clears that state when the main state reports a transition.
 */
@file:JvmName("BannerUi")

package app.category.screen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.CacheHelper
import app.compose.navigation.fixStatusBarPadding
import appinfo.AppInfo
import app.guide.GuideComposables
import app.guide.GuideController
import app.jigsaw.detail.JigsawDetailDialog
import app.jigsaw.progress2.CollectionStore
import app.library.widget.BannerHost
import app.library.widget.SettingsSpacer
import app.library.widget.ViewConfigurationDelegate
import app.promo.PictureResultBanner
import app.promo.PictureResultViewModel
import app.report.ErrorCodes
import renteVan.ErrorMessages
import app.resources.AppResources
import app.screen.DensityHolder
import app.startup3.DetailViewModel
import app.startup3.MainViewModel
import melneTro.PuzzleStats
import app.theme.AppColors
import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import home.banner.BannerPagerContent
import home.banner.BannerStrip
import home.banner.CategoryTabs
import home.LoadPhase
import home.head.rememberHeadState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Does nothing when the banner has no detail JSON. A parse failure or any exception in the block
 * is caught by runCatching and reported as ErrorCodes.BannerDetail instead of being thrown.
 */
fun openBannerDetail(bean: BannerBean) {
    val jsonStr = bean.detail
    if (jsonStr != null) {
        runCatching {
            val jigsawBean = Gson().fromJson(jsonStr, JigsawBean::class.java)

            // Looks up stored attributes by the parsed uuid; when none exist, a fresh JigsawAttr
            // for the same uuid is passed to BannerDetail below.
            val cached = CollectionStore.findJigsawAttr(jigsawBean.uuid)
            // Mutates the parsed bean so the detail points at a locally cached image when one
            // exists, and keeps the remote thumbUrl otherwise.
            val localThumbUrl = CacheHelper.getImageAssetUrl(jigsawBean.thumbUrl)
            if (localThumbUrl != null) {
                jigsawBean.thumbUrl = localThumbUrl
            }

            // Missing categoryNames become an empty string, so BannerDetail never receives null
            // there.
            val result = BannerDetail(
                jigsawBean.uuid,
                jigsawBean,
                0,
                jigsawBean.categoryNames ?: "",
                cached ?: JigsawAttr(jigsawBean.uuid),
            )

            // The parsed detail reaches the rest of the app only through this call; nothing is
            // returned.
            DetailViewModel.setJigsawDetail(result)
        }.onFailure {
            ErrorMessages.report(ErrorCodes.BannerDetail)
        }
    }
}

@Composable
@Suppress("SuspiciousIndentation")
fun BannerContent() {
    // Keyed on Unit, so the count rises once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { PuzzleStats.increaseEnterAppCount() }

    // The cast throws if the composition is not hosted by a ComponentActivity. Passing the
    // activity to viewModel() shares these view models with anything else scoped to the same
    // activity.
    val context = LocalContext.current as ComponentActivity
    val mainVm: MainViewModel = viewModel(context)
    val uiState by mainVm.uiState.collectAsStateWithLifecycle()
    val pictureVm: PictureResultViewModel = viewModel(context)
    val pictureUiState by pictureVm.uiState.collectAsStateWithLifecycle()
    val headState = rememberHeadState()

    // Delegating view configuration built once from the current one
    val originalViewConfiguration = LocalViewConfiguration.current
    // remember has no key, so the delegate keeps wrapping the first configuration even if
    // LocalViewConfiguration later changes.
    val viewConfiguration = remember { ViewConfigurationDelegate(originalViewConfiguration) }

    val banners = uiState.banners
    val categories = uiState.categories
    // Starts at page 0 when the config version is at least 1 or there is at most one banner;
    // otherwise page 1. For example, version 0 with 3 banners starts on page 1.
    val initialPage = if (AppInfo.getConfigHolder().version() >= 1 || banners.size <= 1) {
        0
    } else {
        1
    }
    // The page count is rebuilt when the banner list changes and never drops below 1. With 0
    // banners the pager still has one page.
    val pageCount = remember(banners) { { banners.size.coerceAtLeast(1) } }
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCount)

    val showJigsawDetail = remember { mutableStateOf(false) }
    val selectedPuzzle = remember { mutableStateOf<JigsawDetail?>(null) }
    // Read once on first composition: the guide shows only while the stored click count is 0 or
    // below.
    val guideVisible = remember { mutableStateOf(PuzzleStats.getClickCount() <= 0) }

    // Guide controller, only created while the guide is shown.
    val guideController = if (guideVisible.value) {
        val scope = rememberCoroutineScope()
        remember { GuideController(scope) }
    } else {
        null
    }

    if (banners.isNotEmpty() && uiState.loadPhase == LoadPhase.Finished) {
        // Relaunched whenever the banner list changes, but only once loading has finished and at
        // least one banner exists.
        LaunchedEffect(banners) { mainVm.checkAndShowInterstitial() }
    }

    // Start the guide once loading has finished
    if (guideVisible.value && uiState.loadPhase == LoadPhase.Finished) {
        // Keyed on Unit, so it starts the guide once when the condition first holds, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            guideController?.startIfReady()
        }
    }
    // Cancel the guide when the screen leaves the composition.
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so onDispose cancels the controller captured at the first
        // composition.
        onDispose { guideController?.cancel() }
    }

    val fillModifier = Modifier.fillMaxSize()

    // Forward pointer events to the guide controller (when active)
    val contentModifier = if (guideVisible.value) {
        fillModifier.pointerInput(Unit) {
            awaitEachGesture {
                // The Final pass with requireUnconsumed = false lets the guide see the press even
                // after child content such as the pager has consumed it.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
                guideController?.onPointerDown(down)

                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Final)
                    // Only the pointer that started the gesture is tracked; the loop ends once
                    // that pointer is missing from an event.
                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                    guideController?.onPointerMove(change)
                    // A release ends the gesture before consume(), so only moves made while
                    // pressed are consumed.
                    if (!change.pressed) break
                    change.consume()
                }
            }
        }
    } else {
        fillModifier
    }

    Box(
        modifier = contentModifier.background(color = AppColors.pageBackground, shape = RectangleShape),
    ) {
        SettingsSpacer()

        Column(
            modifier = Modifier.fixStatusBarPadding().then(fillModifier),
            verticalArrangement = Arrangement.Top,
        ) {
            // The header height is the banner height plus its bottom padding when categories
            // exist, and 0 when there are none.
            val calculatedHeight = if (categories.isNotEmpty()) {
                val headHeight = dimensionResource(AppResources.DimenIds.library_banner_height)
                val paddingBottom = dimensionResource(AppResources.DimenIds.library_banner_padding_bottom)
                headHeight + paddingBottom
            } else {
                0.dp
            }

            BannerHost {
                PictureResultBanner(
                    uiState = pictureUiState,
                    viewModel = pictureVm,
                )
            }

            // A height of 0 with weight 1 makes the strip take whatever column height the promo
            // banner leaves, clipped to that area.
            BannerStrip(
                modifier = Modifier.fillMaxWidth().height(0.dp).weight(1f).clipToBounds(),
                state = headState,
                pageSpacing = (DensityHolder.density * calculatedHeight.value).toInt(),
                header = {
                    CategoryTabs(
                        categories = categories,
                        state = headState,
                    )
                },
                content = {
                    BannerPagerContent(
                        banners = banners,
                        pagerState = pagerState,
                        viewConfiguration = viewConfiguration,
                        originalViewConfiguration = originalViewConfiguration,
                        headerHeight = calculatedHeight,
                        guideController = guideController,
                    )
                },
            )
        }

        // Aligned to the centre of the Box, so it draws over the content. Dismissing only hides it
        // and leaves selectedPuzzle as it was.
        JigsawDetailDialog(
            modifier = Modifier.align(Alignment.Center),
            show = showJigsawDetail.value,
            jigsaw = selectedPuzzle.value,
            onDismissRequest = { showJigsawDetail.value = false },
        )

        // Drawn last in the Box, so the guide sits above all other content while the controller
        // marks it visible.
        if (guideController != null && guideController.visible.value) {
            GuideComposables.LibraryGuide(params = guideController.params)
        }
    }

    // Emits no layout; it only runs side effects tied to this screen's pager and dialog state.
    BannerPager(
        mainVm, pagerState, initialPage, showJigsawDetail, selectedPuzzle,
    )
}

@Composable
@Suppress("LambdaParameterEventTrailing")
fun BannerPager(
    mainVm: MainViewModel,
    pagerState: PagerState,
    initialPage: Int,
    showJigsawDetail: MutableState<Boolean>,
    selectedPuzzle: MutableState<JigsawDetail?>,
) {
    val scope = rememberCoroutineScope()

    // Auto-scroll starts from initialPage and restarts if that value changes.
    LaunchedEffect(initialPage) {
        mainVm.startBannerAutoScroll(pagerState, initialPage)
    }

    LaunchedEffect(Unit) {
        // distinctUntilChanged means only changes of isTransitioning arrive. Each switch to true
        // closes the dialog and clears the selected puzzle.
        mainVm.uiState.map { it.isTransitioning }.distinctUntilChanged().collect { transitioning ->
            if (transitioning) {
                scope.launch {
                    showJigsawDetail.value = false
                    selectedPuzzle.value = null
                }
            }
        }
    }
}
