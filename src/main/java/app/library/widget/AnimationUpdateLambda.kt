/*
 * Per-frame animation callback that passes each value to onUpdate until it reaches threshold. It
 * then finishes once: it sets the shared doneFlag, sends the final value, removes the pending
 * runnable from the main handler and calls onEnd.
 */
package app.library.widget

import android.os.Handler
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import mathutil.FloatComparisons
import scheduler.MainScheduler

internal class AnimationUpdateLambda(
    val threshold: Float,
    val onUpdate: (value: Float) -> Unit,
    val doneFlag: Ref.BooleanRef,
    val runnableHolder: Ref.ObjectRef<Runnable?>,
    val onEnd: (() -> Unit)?
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(anim: AnimationScope<Float, AnimationVector1D>) {
        // Values within 0.0001 of threshold count as arrived; e.g. threshold 1f with value
        // 0.99995f takes the finish path.
        if (!FloatComparisons.isApproximatelyEqual(anim.value, threshold, 0.0001f)) {
            onUpdate(anim.value)
        } else if (!doneFlag.element) {
            doneFlag.element = true
            onUpdate(anim.value)
            // 移除 handler 中尚未执行的回调
            runnableHolder.element?.let { r ->
                (MainScheduler.handler.value as Handler).removeCallbacks(r)
            }
            onEnd?.invoke()
        }
    }
}
