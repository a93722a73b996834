// Stand-in for media3 Log as bundled by BidMachine: writes to android.util.Log.
package io.bidmachine.media3.common.util

object Log {
    @JvmStatic fun w(tag: String, message: String) = android.util.Log.w(tag, message)
}
