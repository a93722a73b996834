/*
 * Routes a view's touch events to a target chosen by branch: a single callback, a list of
 * callbacks, an ad view's click detection, a timing-based flag on a delegate, an activity handler,
 * or a static helper. The return value tells the view whether the event was consumed. The delegate
 * branch returns false for every event, and the activity branch consumes only ACTION_DOWN.
 */
package app.render

import android.view.MotionEvent
import android.view.View
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.chartboost.sdk.impl.t1
import com.chartboost.sdk.impl.w9

class TouchDispatchListener : View.OnTouchListener {
    constructor(target: Any?, branch: Int) {
        this.branch = branch
        this.target = target
    }
    @JvmField val branch: Int
    @JvmField val target: Any?
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (this.branch) {
            0 -> return (this.target as TouchCallback).invoke(view, motionEvent) as Boolean
            1 -> {
                val listeners: Iterable<*> = this.target as ArrayList<*>
                val iterator = listeners.iterator()
                // Every listener receives the event; the result is true if any of them consumed it.
                var handled = false
                while (iterator.hasNext()) {
                    val function = iterator.next() as Function2<Any?, Any?, Any?>
                    // The call comes before ||, so each listener is still called after an earlier
                    // one returned true. Swapping the operands would skip the remaining listeners.
                    handled = (function.invoke(view, motionEvent) as Boolean) || handled
                }
                return handled
            }
            2 -> {
                val adView = this.target as com.amazon.aps.ads.util.adview.iilLiILi_2
                return adView.detectAdClick(motionEvent)
            }
            3 -> {
                val delegate = this.target as com.google.android.material.textfield.iLlll1lIIL
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - delegate.iILLIILii
                    // Clear the flag unless the previous touch was within the last 300 ms.
                    if (elapsed < 0L || elapsed > 300L) {
                        delegate.iLIIL1IiL1i = false
                    }
                    delegate.Iililli1lI()
                    delegate.iLIIL1IiL1i = true
                    // The timestamp is stored after the call, so the next ACTION_UP is measured
                    // from the end of this one.
                    delegate.iILLIILii = System.currentTimeMillis()
                }
                return false
            }
            4 -> {
                val reference = ApsInterstitialActivity.I1IIilIii1l
                val activity = this.target as ApsInterstitialActivity
                var consumed = false
                // Only ACTION_DOWN triggers the activity call and is reported as consumed; every
                // other action returns false.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    activity.i1iL1ILlll1lL()
                    consumed = true
                }
                return consumed
            }
            else -> return t1.a(this.target as w9, view, motionEvent)
        }
    }
}
