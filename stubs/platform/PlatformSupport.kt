// Stand-in for the Facebook SDK's (facebook-core) check for the platform service its monitor needs.
package platform

object PlatformSupport {
    /** The service is not part of this build. */
    fun isAvailable() = false
}
