// Stand-in for Maticoo's Play Store web-view client (com.maticoo:sdk): only its finish listener type.
package com.maticoo.sdk.ad.utils.webview

class GPWebViewClient {
    fun interface FinishListener {
        fun finish(result: Boolean)
    }
}
