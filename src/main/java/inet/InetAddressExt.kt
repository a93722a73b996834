package inet

import java.net.InetAddress

/**
 * The literal address ip under this host name, or null when ip is not an address literal.
 */
fun String.toInetAddressOrNull(ip: String): InetAddress? = runCatching {
    // A literal is parsed without a lookup; a name would be looked up, so it is refused.
    if (!ip.matches(Regex("[0-9.]+|[0-9a-fA-F:]+"))) null else InetAddress.getByAddress(this, InetAddress.getByName(ip).address)
}.getOrNull()
