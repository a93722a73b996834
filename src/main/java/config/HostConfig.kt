package config

/**
 * A server URL and the IP to use for its host when every lookup fails.
 */
data class HostConfig(val url: String, val ip: String)
