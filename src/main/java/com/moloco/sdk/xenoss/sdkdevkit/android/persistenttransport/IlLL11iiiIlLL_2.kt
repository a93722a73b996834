/*
 * Builds a new object on each invoke, choosing how by the variant given at construction. Variant 0
 * wraps the result of iLIIL1IiL1i.i1iL1ILlll1lL() in IIILLlIi1IilI, and any other variant wraps
 * iLIIL1IiL1i.i1lLLiILI() in Ill1L1lILi1_2. The companion holds one shared instance for variant 0
 * and one for variant 1.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.service_locator.iLIIL1IiL1i

class IlLL11iiiIlLL_2(private val variant: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (variant) {
            0 -> {
                @Suppress("UNUSED_VARIABLE")
                val instance = iilLiILi_2.i1lLLiILI
                val persistentHttpRequest =
                    try {
                        iLIIL1IiL1i.i1iL1ILlll1lL()
                    } catch (e: Exception) {
                        MolocoLogger.warn(
                            "BestAttemptHttpRequest",
                            "Failed to create PersistentHttpRequest, invoking NonPersistendHttpRequest",
                            e,
                        )
                        ilLLiIilIIl_2.i1lLLiILI.value
                    }
                IIILLlIi1IilI(persistentHttpRequest)
            }
            else -> Ill1L1lILi1_2(iLIIL1IiL1i.i1lLLiILI())
        }

    companion object {
        val iIlIi1LIli = IlLL11iiiIlLL_2(0)
        val I1iIIilLII1ii = IlLL11iiiIlLL_2(1)
    }
}
