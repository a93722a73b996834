// Stand-in for a Facebook SDK (facebook-core) monitoring feature: it keeps whether it was started; nothing is watched or sent.
package monitor

import java.util.concurrent.atomic.AtomicBoolean

object MonitorManager {
    @JvmField val started = AtomicBoolean()

    fun start() {}
}

object MonitorFallback {
    fun run() {}
}
