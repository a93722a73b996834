// Stand-in for androidx.media3.exoplayer.source types the project names.
package androidx.media3.exoplayer.source

class MediaLoadData

interface MediaSource { class MediaPeriodId }

interface MediaSourceEventListener {
    /** Downstream format changed. */
    fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {}
    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: MediaSource.MediaPeriodId?)
}
