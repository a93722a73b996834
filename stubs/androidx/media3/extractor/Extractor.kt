// Stand-in for androidx.media3.extractor types the project names.
package androidx.media3.extractor

abstract class BinarySearchSeeker {
    fun interface SeekTimestampConverter { fun timeUsToTargetTime(timeUs: Long): Long }
}

class FlacStreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
