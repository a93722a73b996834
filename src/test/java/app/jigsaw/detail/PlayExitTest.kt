/*
 * Checks that exitPlayMode sends on DetailViewModel's channel only when its first state is false.
 * ensureLoaded creates the value.
 */
package app.jigsaw.detail

import androidx.compose.runtime.mutableStateOf
import app.startup3.DetailViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayExitTest {
    @Test
    fun leavingWaitsForTheLoadThenGoesBack() {
        DetailViewModel.ensureLoaded()
        // Anything already queued is drained first, so only exitPlayMode's own sends are counted.
        while (DetailViewModel.value!!.tryReceive().isSuccess) Unit
        exitPlayMode(mutableStateOf(true), mutableStateOf(false))
        // With true nothing is sent: leaving waits for the load.
        assertFalse(DetailViewModel.value!!.tryReceive().isSuccess)
        exitPlayMode(mutableStateOf(false), mutableStateOf(false))
        assertTrue(DetailViewModel.value!!.tryReceive().isSuccess)
    }
}
