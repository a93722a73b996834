/*
 * Lets one object stand in for several unrelated callback interfaces, so a single instance can be
 * handed to any caller that expects one of them. The four constructor values are stored untyped.
 * Each override casts them to the types it needs and passes them on with the callback's own
 * arguments. Which overrides can run without a ClassCastException depends on what was supplied at
 * construction.
 */
package app.async

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import com.applovin.impl.d
import com.applovin.impl.d2
import com.applovin.impl.h
import com.applovin.impl.j2
import com.applovin.impl.k
import com.applovin.impl.k2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.j
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.five_corp.ad.internal.context.q
import com.five_corp.ad.internal.context.t
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.pubmatic.sdk.common.cache.POBCacheManager
import io.bidmachine.Executable
import io.bidmachine.II1llILiIl_2
import io.bidmachine.protobuf.InitResponse
import kotlin.jvm.internal.I1ilLlllLLLL_2
import kotlin.jvm.internal.IIL11iiiI1_2
import org.json.JSONObject

// Forwards several SDK callbacks to their handlers, using four captured values
class CallbackBridge(val owner: Any?,
                     val listener: Any?,
                     val extra: Any?,
                     val config: Any?
) : q, PlatformTextInputMethodRequest, d.b, k2.a, com.applovin.impl.sdk.d.a, c.c_2,
    POBCacheManager.ProfileResultListener, Executable<Context> {

    /**
     * Keeps four of its eight arguments. State becomes owner, inputMethodManager becomes listener,
     * callback becomes extra and viewConfiguration becomes config. The IME options,
     * receive-content configuration, cursor controller and layout state are dropped.
     */
    constructor(
        state: TransformedTextFieldState?,
        imeOptions: ImeOptions?,
        receiveContentConfiguration: ReceiveContentConfiguration?,
        inputMethodManager: ComposeInputMethodManager?,
        callback: Function1<*, *>?,
        cursorAnchorInfoController: CursorAnchorInfoController?,
        textLayoutState: TextLayoutState?,
        viewConfiguration: ViewConfiguration?
    ) : this(state, inputMethodManager, callback, viewConfiguration)

    /**
     * The activity may be null; the nullable cast lets null through and passes it on as is.
     */
    override fun a(activity: Activity?) {
        val adConfig = config as j
        h.i1lLLiILI(owner as j2, listener as com.applovin.impl.j, extra as k, adConfig, activity as MaxDebuggerAdUnitDetailActivity?)
    }

    /**
     * Passes the four captured values in constructor order, followed by the context supplied at
     * execution time.
     */
    override fun execute(context: Context?) {
        II1llILiIl_2.i1iL1ILlll1lL(owner as II1llILiIl_2, listener as String, extra as InitResponse, config as String, context)
    }

    override fun createInputConnection(outAttrs: EditorInfo): InputConnection {
        (owner as TransformedTextFieldState).javaClass
        throw NullPointerException()
    }

    /**
     * The boolean result goes after the four captured values; extra supplies the Context and
     * config the cache manager.
     */
    override fun onProfileResult(result: Boolean) {
        OpenWrapSDKInitializerImpl.IIILLlIi1IilI(
            owner as I1ilLlllLLLL_2,
            listener as IIL11iiiI1_2,
            extra as Context,
            config as POBCacheManager,
            result
        )
    }

    /**
     * Owner is cast to h itself here, and listener to sdk.j, which is a different type from the
     * impl.j that extra is cast to.
     */
    override fun a(call: d2?, response: j2?) {
        h.i1iL1ILlll1lL(owner as h, listener as j, extra as com.applovin.impl.j, config as k, call, response)
    }

    /**
     * The loaded ad, which may be null, is passed last, after the service, the load listener, the
     * JSON object and the q value.
     */
    override fun a(ad: b?) {
        AppLovinAdServiceImpl.ILill1111LIIi(
            owner as AppLovinAdServiceImpl, listener as AppLovinAdLoadListener, extra as JSONObject, config as com.applovin.impl.q, ad)
    }

    /**
     * Error counterpart of the override above; owner and listener take the sdk.d types, and the
     * error message follows the ad.
     */
    override fun a(ad: b?, errorMessage: String?) {
        com.applovin.impl.sdk.d.i1lLLiILI(owner as com.applovin.impl.sdk.d, listener as com.applovin.impl.sdk.d.a, extra as c.a, config as com.applovin.impl.q, ad, errorMessage)
    }

    /**
     * Unlike the other overrides, this one calls an instance method on owner instead of a static
     * helper.
     */
    override fun a(it: t?) {
        (owner as com.five_corp.ad.internal.adselector.a).a(listener as com.five_corp.ad.internal.context.h, extra as com.five_corp.ad.internal.soundstate.a, config as com.five_corp.ad.internal.adselector.b, it)
    }
}
