// Stand-in for Smaato's DNS-based resource cache (com.smaato.android.sdk:smaato-sdk-core): only its record filter.
package com.smaato.sdk.core.dnsbasedresource

object ExpirationBasedDnsResourceCache {
    /** Whether [record] holds anything. */
    fun i1iL1ILlll1lL(record: Map<*, *>?) = !record.isNullOrEmpty()
}
