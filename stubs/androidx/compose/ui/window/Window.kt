// Stand-in for Jetpack Compose ui.window: dialogs compose their content in place.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

enum class SecureFlagPolicy { Inherit, SecureOn, SecureOff }

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

/**
 * onDismissRequest and properties are ignored; Compose shows the content in a separate dialog
 * window.
 */
@Composable fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) = content()

object AndroidDialog_androidKt {
    /** Dialog in compiled form. */
    @JvmStatic fun Dialog(onDismissRequest: Function0<Unit>, properties: DialogProperties, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        content(composer, 0)
}
