// Stand-in for PubMatic's network handler types (com.pubmatic.sdk:openwrap); no request is made.
package com.pubmatic.sdk.common.network

class POBNetworkHandler {
    fun interface POBNetworkResultListener {
        fun onResult(result: POBNetworkResult)
    }
}

class POBNetworkResult
