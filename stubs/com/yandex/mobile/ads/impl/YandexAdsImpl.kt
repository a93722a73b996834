// Stand-in for Yandex Mobile Ads internals (com.yandex.android:mobileads) under the names the code
// calls: types only, and deferred calls that do nothing, as no ad is ever loaded.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.widget.ImageView
import image.ImageTarget
import kotlin.jvm.internal.Ref

class vt0
class si0

class c21 {
    class a

    companion object {
        fun i1lLLiILI(context: Context, v: vt0, a: a, c: c21) {}
    }
}

class e41 {
    class a {
        class a_2 {
            companion object {
                fun i1lLLiILI(e: e41, x: a_2, s: si0, o: e41.a) {}
            }
        }
    }
}

class n10 {
    companion object {
        fun IIILLlIi1IilI(ref: Ref.ObjectRef<*>, loader: n10, url: String, view: ImageView) {}
        fun iilLiILi(ref: Ref.ObjectRef<*>, loader: n10, url: String, target: ImageTarget) {}
    }
}
