// Stand-in for PubMatic's crash reporter (com.pubmatic.sdk:openwrap): results go to android.util.Log; nothing is sent.
package com.pubmatic.sdk.crashanalytics

import android.util.Log
import com.pubmatic.sdk.common.network.POBNetworkResult

object POBCrashReporter {
    fun i1lLLiILI(result: POBNetworkResult) {
        Log.d("POBCrashReporter", "report result: $result")
    }
}
