// Stand-in for Ktor's ByteReadPacket (renamed copy): a chain of chunks read from the head.
package iodata

import chunks.PacketChunk

class BytePacket(internal var head: PacketChunk?) {
    val headPosition get() = head?.readPosition ?: 0
    val headLimit get() = head?.writePosition ?: 0

    /** Unread bytes in the chunks after the head. */
    val tailRemaining: Long
        get() = generateSequence(head?.next) { it.next }.sumOf { (it.writePosition - it.readPosition).toLong() }
}
