package testing

import localserver.LocalServer
import java.net.URL

/** Points the program at the local server, started once per test JVM. */
object Server {
    fun start() {
        if (System.getProperty("puzzle.server") == null) System.setProperty("puzzle.server", LocalServer.start())
    }

    /** Serves the data folder [data] (null: the default one) from the same address. */
    fun restart(data: String?) {
        if (data == null) System.clearProperty("localserver.data") else System.setProperty("localserver.data", data)
        val url = System.getProperty("puzzle.server")
        if (url == null) System.setProperty("puzzle.server", LocalServer.start())
        else { LocalServer.stop(); LocalServer.start(URL(url).port) }
    }
}
