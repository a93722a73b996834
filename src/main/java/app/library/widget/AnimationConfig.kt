package app.library.widget

import androidx.compose.runtime.mutableStateOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The "+N" hints fly-in of the play screen: shown while visible; a dismissed one ignores its pending tick. */
class AnimationConfig {
    val visible = mutableStateOf(false)
    var num = 0
    var dismissed = false
    var tick: Runnable? = null

    fun duration(): Duration = 800.milliseconds

    fun start() {
        dismissed = false
        visible.value = true
    }
}
