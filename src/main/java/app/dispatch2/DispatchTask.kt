/*
 * Runnable that hands its two ints to a target picked by kind: kind 0 calls a(firstArg, secondArg)
 * on target, kind 1 branches on firstArg, and any other kind passes target and both ints to
 * VastElementView.i1lLLiILI.
 */
package app.dispatch2

import androidx.window.area.WindowAreaControllerImpl

import com.five_corp.ad.internal.http.client.a
import com.smaato.sdk.video.vast.widget.element.VastElementView

// kind selects which target receives the two arguments
class DispatchTask(
    val firstArg: Int,
    val secondArg: Int,
    val kind: Int,
    val target: Any?,
) : Runnable {

    /**
     * Fixes kind to 1, with idx as firstArg and type as secondArg.
     */
    constructor(
        idx: Int,
        type: Int,
        consumer: WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer,
    ) : this(idx, type, 1, consumer)

    override fun run() {
        when (kind) {
            0 -> {
                (target as a).a(firstArg, secondArg)
            }
            1 -> {
                when (firstArg) {
                    0 -> throw NullPointerException()
                    1 -> {
                        if (secondArg == 2) {
                            throw NullPointerException()
                        }
                        throw NullPointerException()
                    }
                    2 -> throw NullPointerException()
                    else -> {
                        // Any firstArg other than 0, 1 or 2 only reads TAG and returns.
                        WindowAreaControllerImpl.TAG
                    }
                }
            }
            else -> {
                // target must be a VastElementView here, or the cast throws ClassCastException.
                VastElementView.i1lLLiILI(
                    target as VastElementView,
                    firstArg,
                    secondArg,
                )
            }
        }
    }
}
