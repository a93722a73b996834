// Stand-in for InMobi ad internals (com.inmobi.monetization:inmobi-ads) under the names the code
// calls: types only, and deferred calls that do nothing, as no ad is ever loaded.
package com.inmobi.media

import android.content.Context
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

class h
class N4
class Nc
class f6

class C7 {
    companion object {
        fun a(message: String, ad: C7, info: JSONObject, mediaUrl: String) {}
    }
}

class Mc {
    companion object {
        fun b(x: h, config: AdConfig, n: Nc, n4: N4) {}
    }
}

class m6 {
    companion object {
        fun a(m: m6, context: Context, s: String, f: f6) {}
    }
}
