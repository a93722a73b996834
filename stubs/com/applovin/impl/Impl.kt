// Stand-in for AppLovin SDK internals (com.applovin:applovin-sdk) reached from merged callbacks
// and the SDK's own event classes. The SDK never runs here, so nothing creates these objects and
// their helpers do nothing.
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

/** Player analytics: a listener and the time of an event. */
interface s0 {
    class a private constructor()
}

class mc private constructor()
class td private constructor()

class qh private constructor() {
    class f private constructor()
}

/** Player analytics events sent to an [s0]. */
class r0 private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(time: s0.a, listener: s0) {}
        @JvmStatic fun iIiLlilIi(time: s0.a, listener: s0) {}
        @JvmStatic fun Il1LL1lLLIl(time: s0.a, listener: s0) {}
        @JvmStatic fun iIiLLLL1IlL(time: s0.a, listener: s0) {}
        @JvmStatic fun Iililli1lI(time: s0.a, listener: s0) {}
        @JvmStatic fun iIlIi1LIli(time: s0.a, listener: s0) {}
        @JvmStatic fun iIl11IIllIli(time: s0.a, listener: s0) {}
        @JvmStatic fun iLlll1lIIL(time: s0.a, value: String, listener: s0) {}
        @JvmStatic fun ilLLiIilIIl(time: s0.a, value: String, listener: s0) {}
        @JvmStatic fun IiiiiI1li(time: s0.a, e: Exception, listener: s0) {}
        @JvmStatic fun iIll1i11(time: s0.a, e: Exception, listener: s0) {}
        @JvmStatic fun iILLIILii(time: s0.a, e: Exception, listener: s0) {}
        @JvmStatic fun II1IlLi1iL(time: s0.a, e: Exception, listener: s0) {}
        @JvmStatic fun I11iLlLIiIi1l(time: s0.a, reason: Int, old: qh.f, new: qh.f, listener: s0) {}
        @JvmStatic fun iiIliILiIL(time: s0.a, info: mc, data: td, listener: s0) {}
        @JvmStatic fun IliiL1LliI1i(time: s0.a, info: mc, data: td, listener: s0) {}
        @JvmStatic fun I1IIilIii1l(time: s0.a, info: mc, data: td, listener: s0) {}
    }
}

/** Sends an event to each listener of a set. */
class gc private constructor() {
    fun interface a {
        fun a(listener: Any?)
    }

    companion object {
        @JvmStatic fun i1iL1ILlll1lL(listeners: CopyOnWriteArraySet<*>, id: Int, event: a) {}
    }
}

class fc private constructor() {
    companion object {
        @JvmStatic fun Il1LL1lLLIl(listener: AppLovinPostbackListener, url: String, code: Int) {}
        @JvmStatic fun IIILLlIi1IilI(listener: AppLovinAdRewardListener, ad: AppLovinAd, code: Int) {}
    }
}

class u4 private constructor() {
    class c private constructor()
    companion object {
        @JvmStatic fun i1lLLiILI(target: u4, state: c, value: Int) {}
    }
}

class t4 private constructor() {
    class a private constructor()
}

class z6 private constructor() {
    class a private constructor() {
        companion object {
            @JvmStatic fun i1lLLiILI(target: a, owner: z6, value: Int) {}
        }
    }
}

class a1 private constructor() {
    companion object {
        @JvmStatic fun II1IlLi1iL(target: a1, view: View, container: FrameLayout, observer: ViewTreeObserver, callback: Any?) {}
    }
}

class b1 private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(target: b1, ad: com.applovin.impl.sdk.ad.b, session: Any?) {}
        @JvmStatic fun i1iL1ILlll1lL(target: b1, urls: List<*>, session: Any?) {}
        @JvmStatic fun IIILLlIi1IilI(target: b1, view: com.applovin.impl.adview.a, activity: Activity, url: String) {}
    }
}

class b4 private constructor() {
    companion object {
        @JvmStatic fun I11iLlLIiIi1l(target: b4, enabled: Boolean) {}
    }
}

class b8 private constructor() {
    companion object {
        @JvmStatic fun iilLiILi(target: b8, request: com.applovin.impl.sdk.network.e, listener: AppLovinPostbackListener) {}
    }
}

class g5 private constructor() {
    companion object {
        @JvmStatic fun i1iL1ILlll1lL(target: g5, task: u4, state: t4.a) {}
    }
}

class j4 private constructor() {
    class b private constructor()
    companion object {
        @JvmStatic fun IIILLlIi1IilI(target: j4, executor: Executor, task: b) {}
    }
}

class f private constructor() {
    class b private constructor()
    companion object {
        @JvmStatic fun i1lLLiILI(target: f, position: b, sign: String, extra: String) {}
    }
}

class h2 private constructor() {
    companion object {
        @JvmStatic fun IIILLlIi1IilI(target: h2, context: Context, observer: AppLovinFullscreenAdViewObserver, container: ViewGroup) {}
    }
}

/** The mediation debugger's screens. */
class d private constructor() {
    fun interface b {
        fun a(activity: Activity?)
    }
}

class d2 private constructor()
class j2 private constructor()
class j private constructor()
class k private constructor()
class l1 private constructor()
class q private constructor()
class u2 private constructor()
class w2 private constructor()
class y1 private constructor()
class y4 private constructor()

class k2 private constructor() {
    fun interface a {
        fun a(call: d2?, response: j2?)
    }
}

class h private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(owner: j2, listener: j, extra: k, sdk: com.applovin.impl.sdk.j, activity: MaxDebuggerAdUnitDetailActivity?) {}
        @JvmStatic fun i1iL1ILlll1lL(owner: h, sdk: com.applovin.impl.sdk.j, listener: j, extra: k, call: d2?, response: j2?) {}
    }
}

/** Calls a publisher's listener. */
class l2 private constructor() {
    companion object {
        @JvmStatic fun iilLiILi(flag: Boolean, listener: MaxAdListener?, adUnitId: String?, error: MaxError?) {}
        @JvmStatic fun iLlll1lIIL(flag: Boolean, listener: MaxAdListener?, ad: MaxAd?, error: MaxError?) {}
        @JvmStatic fun Iililli1lI(flag: Boolean, listener: MaxAdListener?, ad: MaxAd?, reward: MaxReward?) {}
        @JvmStatic fun iILlIl1IilI1i(flag: Boolean, listener: MaxNativeAdListener?, view: MaxNativeAdView?, ad: MaxAd?) {}
        @JvmStatic fun iLIIIIilI1ilI(flag: Boolean, listener: MaxNativeAdListener?, adUnitId: String?, error: MaxError?) {}
        @JvmStatic fun IliiL1LliI1i(flag: Boolean, listener: MaxAdExpirationListener?, old: MaxAd?, new: MaxAd?) {}
        @JvmStatic fun iIlIi1LIli(listener: MaxAdReviewListener, creativeId: String, ad: MaxAd) {}
        @JvmStatic fun ilLLiIilIIl(listener: AppLovinAdViewEventListener, ad: AppLovinAd, view: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) {}
    }
}

class z1 private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(target: z1, name: String, adapter: y1, data: JSONObject) {}
        @JvmStatic fun i1iL1ILlll1lL(target: z1, adapter: y1, templates: List<*>) {}
    }
}

class v0 private constructor() {
    companion object {
        @JvmStatic fun i1lLLiILI(target: v0, client: r0, activity: Activity) {}
    }
}

class v3 private constructor() {
    companion object {
        @JvmStatic fun i1iL1ILlll1lL(target: v3, root: View, clickable: List<*>) {}
        @JvmStatic fun IIILLlIi1IilI(target: v3, tag: String, task: Runnable) {}
    }
}
