// Stand-in for androidx.media3.exoplayer.audio types the project names.
package androidx.media3.exoplayer.audio

import android.os.Handler
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import java.util.concurrent.ExecutorService

interface AudioRendererEventListener {
    fun onAudioInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {}
    fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    class EventDispatcher(val handler: Handler?, @JvmField val listener: AudioRendererEventListener)
}

interface AudioSink {
    interface Listener { fun onAudioTrackReleased(config: AudioTrackConfig) {} }
    class AudioTrackConfig
}

class DefaultAudioSink {
    companion object {
        /** Lock for the release executor. */
        @JvmField val releaseExecutorLock = Any()
        /** Audio tracks waiting to be released. */
        @JvmField var pendingReleaseCount = 0
        /** Executor releasing audio tracks. */
        @JvmField var releaseExecutor: ExecutorService? = null
    }
}

/** Tells [listener] that the audio track of [config] was released. */
class iLIIIIilI1ilI(private val kind: Int, private val listener: AudioSink.Listener, private val config: AudioSink.AudioTrackConfig) : Runnable {
    override fun run() = listener.onAudioTrackReleased(config)
}
