// Stand-in for Ktor's chunk buffers and their read helpers (renamed copies).
package chunks

import iodata.BytePacket

class PacketChunk(internal val memory: ByteArray, internal val next: PacketChunk? = null) {
    var readPosition = 0
    val writePosition = memory.size
}

object ChunkReads {
    val EMPTY_BYTES = ByteArray(0)

    /** The head chunk when it has at least [minSize] bytes to read, else null. */
    fun prepareReadFirstHead(pkt: BytePacket, minSize: Int): PacketChunk? =
        pkt.head?.takeIf { it.writePosition - it.readPosition >= minSize }

    /** Finishes [current] and moves the packet on to the next chunk. */
    fun prepareReadNextHead(pkt: BytePacket, current: PacketChunk): PacketChunk? {
        completeReadHead(pkt, current)
        return pkt.head
    }

    /** Drops [current] from the packet once it is read to its end. */
    fun completeReadHead(pkt: BytePacket, current: PacketChunk) {
        if (current.readPosition >= current.writePosition && pkt.head === current) pkt.head = current.next
    }
}

/** Copies [length] unread bytes into [dst] at [offset] and moves the read position past them. */
fun PacketChunk.readFully(dst: ByteArray, offset: Int, length: Int) {
    memory.copyInto(dst, offset, readPosition, readPosition + length)
    readPosition += length
}
