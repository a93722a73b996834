// Stand-in for Alibaba Cloud's public DNS SDK (com.alibaba.pdns): it resolves nothing, so a DNS
// chain moves on to its next resolver.
package com.alibaba.pdns

class DNSResolver private constructor() {
    fun getIPV4ByHost(host: String): String? = null

    companion object {
        private val instance = DNSResolver()

        @JvmStatic
        fun getInstance() = instance
    }
}
