// Stand-in for AppMetrica internals (io.appmetrica.analytics:analytics) reached from merged
// callbacks. AppMetrica never starts here: nothing creates these objects, nothing is reported.
package io.appmetrica.analytics.impl

import android.content.Context
import io.appmetrica.analytics.plugins.PluginErrorDetails

class e private constructor() { fun a() {} }
class h2 private constructor() { companion object { @JvmStatic fun a(x: h2) {} } }
class m1 private constructor() {
    fun e() {}
    companion object { @JvmStatic fun a(args: Array<Any?>) {} }
}
class p0 private constructor() { fun q() {} }
class S private constructor()
class D0 private constructor() { companion object { @JvmStatic fun a(adapter: D0?, details: PluginErrorDetails?) {} } }
class Hb private constructor() { companion object { @JvmStatic fun a(amalytics: Hb?, event: S?) {} } }
class w0 private constructor() { companion object { @JvmStatic fun a(provider: w0?, context: Context?) {} } }
class Wb private constructor() { companion object { @JvmStatic fun a(x: Wb, enabled: Boolean) {} } }
