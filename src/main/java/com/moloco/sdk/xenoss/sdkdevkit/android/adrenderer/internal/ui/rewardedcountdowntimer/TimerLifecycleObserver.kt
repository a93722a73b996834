/*
 * Maps lifecycle events onto the countdown's shared state. On stop it clears the finished flag and
 * halts the Animatable. On start it sets the flag again, but only if progress is above zero, so
 * the composable's effect keyed on that flag resumes the animation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimerLifecycleObserver(
    val scope: CoroutineScope,
    val progress: Animatable<Float, AnimationVector1D>,
    val finished: MutableState<Boolean>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // A ring already at 0 stays paused on start.
                if (progress.value > 0f) {
                    finished.value = true
                }
            }

            Lifecycle.Event.ON_STOP -> {
                finished.value = false
                // stop() is a suspending call, so it runs in the given scope rather than inside
                // this callback.
                scope.launch { progress.stop() }
            }
            else -> {}
        }
    }
}
