/*
 * Holds four arguments and a boolean so that run can later pass them to one of three targets
 * chosen by kind; each slot is cast back at run time, so a wrong type fails only then.
 */
package app.callbacks3

import android.graphics.Bitmap
import app.transport.backend.CctTransportBackend
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.w2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.facebook.login.widget.ProfilePictureView
import com.inmobi.media.L1
import com.inmobi.media.N4
import com.inmobi.media.h2
import image.ImageRequest
import text.style.TextStyleHelper

/** Runs one of several result callbacks, selected by [kind], with the stored arguments. */
class ResultRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean
) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1 reaches the last branch, which needs fourth to be a
        // CctTransportBackend whose wrapped value is a ProfilePictureView, and first to be a
        // non-null ImageRequest; these casts throw otherwise.
        when (kind) {
            0 -> h2.a(
                first as String?,
                second as Map<*, *>?,
                flag,
                third as N4?,
                fourth as L1?
            )
            1 -> MaxFullscreenAdImpl.b.IlLL11iiiIlLL(
                first as MaxFullscreenAdImpl.b?,
                (second as MaxAd?),
                flag,
                third as w2?,
                fourth as MaxError?
            )
            else -> ProfilePictureView.i1lLLiILI(
                (fourth as CctTransportBackend).wrapped as ProfilePictureView,
                TextStyleHelper(
                    first as ImageRequest,
                    second as Exception?,
                    flag,
                    third as Bitmap?
                )
            )
        }
    }
}
