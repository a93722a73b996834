// Stand-in for androidx.media3.exoplayer.analytics: AnalyticsListener (all callbacks empty by default) and the collector's event times.
package androidx.media3.exoplayer.analytics

import android.util.SparseArray
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.MediaLoadData

interface AnalyticsListener {
    class EventTime
    class Events(val flags: FlagSet, val eventTimes: SparseArray<EventTime>)

    fun onEvents(player: Player, events: Events) {}
    fun onPlaybackParametersChanged(eventTime: EventTime, playbackParameters: PlaybackParameters) {}
    fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {}
    fun onMetadata(eventTime: EventTime, metadata: Metadata) {}
    fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {}
    /** A player error. */
    fun iilLiILi(eventTime: EventTime, error: Exception) {}
    /** Downstream format changed. */
    fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {}
    /** A decoder was enabled. */
    fun i1i1I11iii1(eventTime: EventTime, counters: DecoderCounters) {}
    /** Playback failed. */
    fun iLlll1lIIL(eventTime: EventTime, error: ExoPlaybackException) {}
    /** Any other event. */
    fun iIlIi1LIli(eventTime: EventTime, value: Any?) {}
    /** Audio underrun. */
    fun onAudioUnderrun(eventTime: EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {}
}

class DefaultAnalyticsCollector {
    /** Event times by event. */
    @JvmField val eventTimes = SparseArray<AnalyticsListener.EventTime>()
}
