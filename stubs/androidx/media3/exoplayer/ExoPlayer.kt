// Stand-in for androidx.media3.exoplayer types the project names.
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class DecoderCounters
class DecoderReuseEvaluation
class ExoPlaybackException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** Tells a player listener that skipping silence was switched. */
class Ill1L1lILi1_2(private val enabled: Boolean, private val kind: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onSkipSilenceEnabledChanged(enabled)
}
