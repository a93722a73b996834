package connectivity

/** The kind of network the device is on; getInternetAccessType maps each to its report code. */
enum class NetworkType { NETWORK_ETH, NETWORK_WIFI, NETWORK_5G, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_MOBILE, NETWORK_NONE }
