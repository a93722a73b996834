package app.startup3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.jigsaw.ui2.StateActionLambda
import app.layout.ConstraintMeasurePolicy
import app.layout.SplashScreenContent
import app.state.LoadPhase

/**
 * The home's layer over the routes (RouteGraph hosts them): the splash until contentState is
 * ready, with the retry button while the phase is Error and the loading box while it is Loading.
 * The coin icons (iconSize pixels wide) are not in the build yet.
 */
@Composable
fun MainScaffold(
    iconSize: Int,
    contentState: State<Any?>,
    isDarkState: State<Boolean>,
    navController: NavHostController,
) {
    if (contentState.value == true) return
    val viewModel: MainViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val showRetry = remember { derivedStateOf(StateActionLambda(uiState as MutableState<Any?>, 7)) as State<Boolean> }
    val showLoading = remember { derivedStateOf { uiState.value.phase == LoadPhase.Loading } }
    // ConstraintLayout(Modifier.fillMaxSize()) { splash } in the form the compiler inlines it.
    val measurer = remember { Measurer2() }
    val scope = remember { ConstraintLayoutScope() }
    val remeasure = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl() }
    val contentTracker = remember { mutableStateOf(Unit) }
    val content = SplashScreenContent(contentTracker, scope, { remeasure.value = !remeasure.value }, viewModel, showRetry, showLoading)
    MultiMeasureLayout(Modifier.fillMaxSize(), { content() }, ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasure))
}
