/*
 * The constructor used fixes both mode and target, and run() casts target back according to mode.
 * Only the decoder thread gets a fixed name.
 */
package app.task

import java.util.concurrent.ExecutorService
import media.BufferDecoder
import network.dns.DnsClient

// Depending on [mode], shuts down a client's executor, drives a decoder until it reports no more work, or runs a block.
class WorkerThread : Thread {
    val mode: Int
    val target: Any

    constructor(decoder: BufferDecoder) : super("ExoPlayer:SimpleDecoder") {
        mode = 1; target = decoder
    }

    constructor(blocks: Function0<*>) {
        mode = 2; target = blocks
    }

    constructor(client: DnsClient) {
        mode = 0; target = client
    }

    override fun run() {
        when (mode) {
            // Runtime failures during shutdown are dropped, but active stays true once set.
            0 -> try {
                val client = target as DnsClient
                client.active = true
                (client.secondary as ExecutorService).shutdown()
            } catch (ignored: RuntimeException) { }
            1 -> {
                val decoder = target as BufferDecoder
                try {
                    while (decoder.decodeNext()) {}
                } catch (e: InterruptedException) {
                    // An interrupt while decoding ends the thread with an IllegalStateException
                    // that wraps it.
                    throw IllegalStateException(e)
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
