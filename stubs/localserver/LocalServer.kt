// Stand-in for the puzzle server that app/repository/JigsawRepository.kt talks to: serves the
// JigsawApi and FileDownloadApi endpoints from the data folder beside this file, on a free port of
// the loopback address. "$BASE" in the data stands for the server's own base URL.
package localserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object LocalServer {
    private var server: HttpServer? = null

    /** Path and query of every request, oldest first. */
    @JvmField
    val requests = CopyOnWriteArrayList<String>()

    /**
     * Starts the server (on a free port unless one is given) and returns its base URL, e.g. "http://127.0.0.1:40123/". The data folder
     * is the localserver.data property, else stubs/localserver/data under the working directory.
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String {
        val dir = File(System.getProperty("localserver.data", "stubs/localserver/data"))
        fun read(name: String) = JsonParser.parseString(File(dir, name).readText())
        val init = read("init_data.json")
        // more/paints.json, when there, adds a long category (id 4, not in init_data) for paging tests.
        val paints = (read("paints.json").asJsonArray + (if (File(dir, "more/paints.json").isFile) read("more/paints.json").asJsonArray else JsonArray())).map { it.asJsonObject }
        val collections = read("collections.json").asJsonArray.map { it.asJsonObject }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        http.createContext("/") { ex ->
            requests.add(ex.requestURI.toString())
            val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val path = ex.requestURI.path
            if (path.startsWith("/files/")) {
                sendFile(ex, File(dir, path.removePrefix("/")))
                return@createContext
            }
            fun page(items: List<JsonObject>): JsonArray {
                val offset = query["offset"]?.toIntOrNull() ?: 0
                val limit = query["limit"]?.toIntOrNull() ?: items.size
                return JsonArray().apply { items.drop(offset).take(limit).forEach { add(it) } }
            }
            fun paint(uuid: String) = paints.firstOrNull { it["uuid"].asString == uuid }
            val id = (query["category_id"] ?: query["collection_id"])?.toLongOrNull()
            val answer: JsonElement? = when (path.trimEnd('/').substringAfterLast('/')) {
                "init_data" -> init
                "category_paints" -> page(paints.filter { p -> p["categoryIds"].asJsonArray.any { it.asLong == id } })
                "daily_paints" -> page(paints.filter { it["daily"].asBoolean }.sortedByDescending { it["onlineDate"].asLong })
                "collections" -> page(collections)
                "collection_paints" -> page(collections.firstOrNull { it["id"].asLong == id }?.get("paints")?.asJsonArray
                    ?.mapNotNull { paint(it.asString) }.orEmpty())
                "paint_info" -> query["paint_id"]?.let { paint(it) }
                else -> null
            }
            send(ex, if (answer == null) 404 else 200, answer?.let { Gson().toJson(it).replace("\$BASE/", base).toByteArray() } ?: ByteArray(0), "application/json")
        }
        http.start()
        server = http
        return base
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * A "Range: bytes=N-" request gets the rest of the file from N with 206, or 416 past its end.
     */
    private fun sendFile(ex: HttpExchange, file: File) {
        if (!file.isFile) return send(ex, 404, ByteArray(0), "text/plain")
        val bytes = file.readBytes()
        val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore("-")?.toIntOrNull()
            ?: return send(ex, 200, bytes, "image/png")
        if (from >= bytes.size && from > 0) return send(ex, 416, ByteArray(0), "image/png")
        ex.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        send(ex, 206, bytes.copyOfRange(from, bytes.size), "image/png")
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
