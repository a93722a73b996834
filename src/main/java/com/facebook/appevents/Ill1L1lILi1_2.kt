package com.facebook.appevents

import android.util.Log
import resolver.DnsLookupStep

/**
 * Reports which resolver of the DNS chain answered for a host.
 */
class Ill1L1lILi1_2(caseIndex: Int) : (String, DnsLookupStep.ResolverType) -> Unit {
    override fun invoke(host: String, type: DnsLookupStep.ResolverType) {
        Log.d("DnsClient", "$host resolved by $type")
    }
}
