// Stand-in for Smaato's link handler (com.smaato.android.sdk:smaato-sdk-core): opens no link, as no ad is shown.
package com.smaato.sdk.core.linkhandler

class LinkHandler {
    companion object {
        fun IlLL11iiiIlLL(handler: LinkHandler, url: String, onSuccess: Runnable, onError: Runnable) {}
    }
}
