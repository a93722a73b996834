package effects

import androidx.core.view.WindowInsetsControllerCompat
import app.util.ViewUtils

/** Side effects without inputs, chosen by id; 9 gives the status bar light icons for a dark screen. */
class EffectLambda(private val id: Int) : () -> Unit {
    override fun invoke() {
        val window = ViewUtils.currentActivity?.window ?: return
        when (id) {
            9 -> WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        }
    }
}
