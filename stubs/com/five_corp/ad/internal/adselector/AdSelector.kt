// Stand-in for Five's ad selector (com.five_corp:five-ad): selects nothing, as no ad is ever loaded.
package com.five_corp.ad.internal.adselector

import com.five_corp.ad.internal.context.m

interface b

class a {
    fun a(candidates: List<Any?>, context: m, callback: b) {}
}
