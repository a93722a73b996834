// Stand-in for InMobi's SDK entry (com.inmobi.monetization:inmobi-ads): its deferred init step does
// nothing; no ad network is reached.
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

interface SdkInitializationListener

object InMobiSdk {
    fun a(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject) {}
}
