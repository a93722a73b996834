/*
 * Packs up to three stored arguments and a boolean so that a later call to run can forward them to
 * one of ten static targets, chosen by an integer kind. The primary constructor is private, and
 * each secondary constructor either fixes the kind or takes it from the caller, then places each
 * argument in a slot. run casts each slot back to the type its target expects, so a slot holding
 * the wrong type fails only when run executes, not at construction.
 */
package app.callbacks3

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController
import com.applovin.impl.l1
import com.applovin.impl.l2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.inmobi.media.k8
import com.inmobi.media.m8
import com.inmobi.media.v8
import com.ironsource.sdk.controller.v

/** Runs one of several callbacks, selected by [kind], with the stored arguments. */
class CallbackRunnable private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?
) : Runnable {
    /**
     * Fixes kind to 1; the two operations and the map are later cast without allowing null, so
     * passing null here throws when run executes.
     */
    constructor(
        operation: SpecialEffectsController.Operation?,
        otherOperation: SpecialEffectsController.Operation?,
        flag: Boolean,
        lastInViews: ArrayMap<*, *>?
    ) : this(1, operation, otherOperation, flag, lastInViews)

    /**
     * Fixes kind to 8 and stores parameters in the third slot, after flag, even though parameters
     * comes before flag in this constructor's parameter list.
     */
    constructor(
        service: EventServiceImpl?,
        event: l1?,
        parameters: Map<*, *>?,
        flag: Boolean
    ) : this(8, service, event, flag, parameters)

    /**
     * This overload and the next differ only in whether flag or first comes first, and both take
     * kind from the caller.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) :
        this(kind, first, second, flag, third)

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, first, second, flag, third)

    override fun run() {
        // Kinds 0 and 2 to 8 use nullable casts, so null slots pass through to the target; any
        // kind outside 0 to 8, including a negative one, falls to the last branch.
        when (kind) {
            0 -> k8.a(
                first as m8?,
                flag,
                second as k8?,
                third as v8?
            )
            1 -> FragmentTransition.callSharedElementStartEnd(
                (first as SpecialEffectsController.Operation).fragment,
                (second as SpecialEffectsController.Operation).fragment,
                flag,
                third as ArrayMap<*, *>
            )
            2 -> l2.iilLiILi(flag, first as MaxAdListener?, second as String?, third as MaxError?)
            3 -> l2.iILlIl1IilI1i(
                flag,
                first as MaxNativeAdListener?,
                second as MaxNativeAdView?,
                third as MaxAd?
            )
            4 -> l2.Iililli1lI(flag, first as MaxAdListener?, second as MaxAd?, third as MaxReward?)
            5 -> l2.iLIIIIilI1ilI(
                flag,
                first as MaxNativeAdListener?,
                second as String?,
                third as MaxError?
            )
            6 -> l2.IliiL1LliI1i(
                flag,
                first as MaxAdExpirationListener?,
                second as MaxAd?,
                third as MaxAd?
            )
            7 -> l2.iLlll1lIIL(flag, first as MaxAdListener?, second as MaxAd?, third as MaxError?)
            8 -> EventServiceImpl.i1lLLiILI(
                first as EventServiceImpl?,
                second as l1?,
                third as Map<*, *>?,
                flag
            )
            else -> v.r.IIILLlIi1IilI(
                first as v.r?,
                flag,
                second as String?,
                third as String?
            )
        }
    }
}
