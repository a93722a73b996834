// Stand-in for Smaato's advertising-id holder (com.smaato.android.sdk:smaato-sdk-core).
package com.smaato.sdk.core.datacollector

class GoogleAdvertisingClientInfo(private val advertisingId: String?, private val limitAdTracking: Boolean) {
    fun getAdvertisingId() = advertisingId
    fun isLimitAdTrackingEnabled() = limitAdTracking
}
