// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener.
package androidx.media3.exoplayer.drm

import androidx.media3.exoplayer.source.MediaSource

/**
 * Its EventDispatcher keeps no listeners and sends no events, unlike the library's.
 */
interface DrmSessionEventListener {
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) {}
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {}
    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaSource.MediaPeriodId?)
}
