// Stand-in for androidx.media3.common types the project names (plain holders; nothing is played).
package androidx.media3.common

class Format
class Metadata
class PlaybackParameters
class Tracks
/** Video size; [width] is the width. */
class VideoSize(@JvmField val width: Int)
class FlagSet

interface Player {
    interface Listener { fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {} }
}
