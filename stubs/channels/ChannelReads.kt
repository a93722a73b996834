// Stand-in for Ktor's channel read helpers (renamed copy).
package channels

import chunks.PacketChunk
import io.ktor.utils.io.IliiL1LliI1i_2
import iodata.BytePacket

object ChannelReads {
    /** Everything left in the channel, as one packet. */
    suspend fun readRemaining(channel: IliiL1LliI1i_2): BytePacket = BytePacket(PacketChunk(channel.bytes))
}
