package contentlambda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** The content of an AnimatedVisibility, written as a class. */
interface ScopedContent {
    @Composable
    fun AnimatedVisibilityScope.invoke()
}
