/*
 * Checks that TipsAnimation hides its fly-in through the end callback once its sequence has run.
 */
package app.jigsaw.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.jigsaw.detail.idle
import app.library.widget.AnimationConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipsAnimationTest {
    @get:Rule val activities = testing.StartedActivities()

    // The "+N" fly-in stays up through its entry and hold, then its end hides it
    @Test
    fun flyInHidesOnceItsSequenceEnds() {
        val tips = AnimationConfig().apply { start() }
        activities.start(ComponentActivity::class.java).get().setContent { TipsAnimation(Modifier, tips) { tips.visible.value = false } }
        // The fly-in is still showing 1000 ms in.
        idle(1000)
        assertEquals(true, tips.visible.value)
        // By 2500 ms in total, the callback has set visible back to false.
        idle(1500)
        assertEquals(false, tips.visible.value)
    }
}
