// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener.
package androidx.media3.exoplayer.video

import android.os.Handler
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation

/**
 * Its EventDispatcher only holds the handler and listener; the library's posts events through
 * them.
 */
interface VideoRendererEventListener {
    fun onVideoInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {}
    class EventDispatcher(val handler: Handler?, @JvmField val listener: VideoRendererEventListener)
}
