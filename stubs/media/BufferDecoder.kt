// Stand-in for ExoPlayer's decoder loop (androidx.media3 SimpleDecoder): decodeNext does one unit
// of work and tells whether to go on.
package media

fun interface BufferDecoder {
    fun decodeNext(): Boolean
}
