// Stand-in for Smaato's remote-config parameter (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.remoteconfig.publisher

class Param(private val name: String) {
    fun getName() = name
}
