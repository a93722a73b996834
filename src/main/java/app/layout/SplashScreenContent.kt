/*
 * Draws the splash screen inside a ConstraintLayout scope: a cropped full-size background, a
 * fixed-size logo, and optionally a retry button and a loading indicator. Each time the body
 * composes, it sets readyState, resets the scope and creates fresh references, which the logo,
 * loading indicator and retry button are constrained to. Because showRetry.value and
 * showLoading.value are read inside the composable, changes to either state recompose it and add
 * or remove those two pieces.
 */
package app.layout

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.library.widget.BannerHost
import app.library.widget.IconPlacer
import app.library.widget.StyledButton
import app.resources.R
import app.startup3.MainViewModel

class SplashScreenContent(
    private val readyState: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onRetry: () -> Unit,
    private val retryCallback: MainViewModel,
    private val showRetry: State<Boolean>,
    private val showLoading: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Sets readyState on every composition of this body, before any layout work.
        readyState.value = Unit
        // Start from a clean scope before declaring the references again
        layoutScope.reset()
        // The order matters: the first reference constrains the logo, the second goes to the
        // loading indicator, and the third goes to the retry button.
        val (constraintReference, loadingReference, constraintReference2) = layoutScope.createRefs()
        val fillModifier: FillElement = SizeKt.FillWholeMaxSize
        IconPlacer.place(
            R.drawable.splash_bg,
            fillModifier,
            ContentScale.Crop
        )
        IconPlacer.place(
            R.drawable.splash_screen_logo,
            with(layoutScope) {
                SizeKt.height(
                    SizeKt.width(
                        Modifier,
                        dimensionResource(R.dimen.splash_logo_width)
                    ), dimensionResource(
                        R.dimen.splash_logo_height
                    )
                ).constrainAs(constraintReference, remember { AdLifecycleObserver })
            },
            ContentScale.Fit
        )

        if (showRetry.value) {
            val retryMargin = dimensionResource(R.dimen.splash_retry_button_margin_bottom)
            // Keyed on the margin, so the constraint block is rebuilt only when the dimension
            // resource resolves to a different value.
            val retryConstraints = remember(retryMargin) { DividerKt(retryMargin) }
            // Size is applied after constrainAs, so the width comes from splash_retry_button_width
            // and the height from default_button_height.
            val retryModifier = SizeKt.height(
                SizeKt.width(
                    with(layoutScope) {
                        Modifier.constrainAs(constraintReference2, retryConstraints)
                    }, dimensionResource(
                        R.dimen.splash_retry_button_width
                    )
                ), dimensionResource(
                    R.dimen.default_button_height
                )
            )
            // Keyed on retryCallback, so the action is recreated only when the view model instance
            // changes. The button's lambda calls it on each click.
            val onRetryClick = remember(retryCallback) { ResetAction(retryCallback) }
            StyledButton(retryModifier, R.string.retry, onClick = { onRetryClick() })
        }

        if (showLoading.value) {
            BannerHost {
                // Calling .value passes the dimensions as plain floats rather than Dp. The content
                // is invoked directly with the current composer.
                ConstraintContentLambda(
                    dimensionResource(R.dimen.splash_loading_size).value,
                    layoutScope,
                    loadingReference,
                    dimensionResource(R.dimen.splash_loading_margin_bottom).value
                ).invoke(currentComposer, 0)
            }
        }
    }
}
