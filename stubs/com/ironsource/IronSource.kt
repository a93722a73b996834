// Stand-in for IronSource internals (com.ironsource.sdk:mediationsdk) under the names the code
// calls: types only, and a deferred call that does nothing.
package com.ironsource

import android.content.Context

class qr
class rr

class xr {
    companion object {
        fun II1IlLi1iL(context: Context, q: qr, r: rr, appContext: Context) {}
    }
}
