// Stand-in for androidx.activity:activity-compose: setContent composes once, then starts the effects asked for; BackHandler feeds the back dispatcher.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.composition
import androidx.compose.runtime.hostDisposables
import androidx.compose.runtime.hostScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * [parent] is ignored here; the library composes as its child.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    lifecycle.addObserver(LifecycleEventObserver { _, e ->
        if (e == Lifecycle.Event.ON_DESTROY) {
            scope.cancel()
            hostDisposables.toList().asReversed().forEach { it.dispose() }
            hostDisposables.clear()
        }
    })
    hostScope = scope
    composition { CompositionLocalProvider(LocalContext provides this, content = content) }
}

/** Registers [onBack] with the hosting activity's back dispatcher while [enabled]. */
@Composable fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    (LocalContext.current as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(enabled) {
        // Adds a new callback on each call and never removes it, unlike the library's BackHandler,
        // which removes it on leaving the composition.
        override fun handleOnBackPressed() = onBack()
    })
}

object BackHandlerKt {
    @JvmStatic fun BackHandler(enabled: Boolean, onBack: Function0<Unit>, composer: Composer, changed: Int, mask: Int) = BackHandler(enabled, onBack)
}
