// Stand-in for Crashlytics' user metadata (firebase-crashlytics UserMetadata): the user id and the
// store its values are written to.
package metadata

import storage.BannerAdWrapper
import java.util.concurrent.atomic.AtomicMarkableReference

class SessionMetadata(@JvmField val store: BannerAdWrapper) {
    @JvmField
    val userId = AtomicMarkableReference<String?>(null, false)
}
