/*
 * Draws a Material circular progress spinner with the given modifier.
 */
package app.library.widget

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The spinner shown while something loads. */
object LoadingIndicator {
    @Composable
    operator fun invoke(modifier: Modifier) = CircularProgressIndicator(modifier)

    /**
     * This is a static entry point; composer and changed go unused, so it draws exactly what
     * invoke draws.
     */
    @JvmStatic
    fun Loading(modifier: Modifier, composer: Composer, changed: Int) = invoke(modifier)
}
