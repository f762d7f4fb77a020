// Stands in for the remote table API server (app.api.RemoteDataApi): a loopback HTTP server on a free
// port that serves the records of one table from the data files beside this file (records/<type>.json)
// and the item images they point at (images/*.png). "{base}" in a data file becomes the server's URL.
package tableapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object TableApiServer {
    const val TABLE_ID = "content"
    const val TOKEN_KEY = "xc-token"
    const val TOKEN = "local"

    private var server: HttpServer? = null
    var url: String = ""
        private set

    /** Starts once (data from [dir]); returns the base URL, ending in "/". */
    @Synchronized
    fun start(dir: File = File(System.getProperty("tableapi.dir", "stubs/tableapi"))): String {
        if (server != null) return url
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { ex -> ex.use { serve(it, dir) } }
        s.start()
        server = s
        url = "http://127.0.0.1:${s.address.port}/"
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        url = ""
    }

    /** The remote-config values ("version_update_data" object) that point the app at this server. */
    fun remoteConfigJson(): String = JsonObject().apply {
        addProperty("version_update_data", "1")
        addProperty("noco_api_url", url)
        addProperty("noco_api_key", TOKEN_KEY)
        addProperty("noco_api_token", TOKEN)
        addProperty("tableId", TABLE_ID)
        addProperty("code_sticker", "sticker")
        addProperty("code_background", "background")
        addProperty("code_collage", "frame")
    }.toString()

    private fun serve(ex: HttpExchange, dir: File) {
        val path = ex.requestURI.path
        val image = Regex("/images/([\\w-]+\\.png)").matchEntire(path)
        val table = Regex("/tables/([^/]+)/records").matchEntire(path)
        when {
            image != null && ex.requestMethod == "GET" -> {
                val file = File(dir, "images/" + image.groupValues[1])
                if (file.isFile) reply(ex, 200, "image/png", file.readBytes()) else reply(ex, 404, "text/plain", byteArrayOf())
            }
            table != null && ex.requestMethod == "POST" -> {
                if (table.groupValues[1] != TABLE_ID) return reply(ex, 404, "application/json", """{"msg":"table not found"}""".toByteArray())
                val query = ex.requestURI.rawQuery.orEmpty().split('&').associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                // where = "(type,eq,<code>)"
                val type = Regex("\\(type,eq,(.*)\\)").matchEntire(query["where"].orEmpty())?.groupValues?.get(1)
                val list = JsonArray()
                val file = type?.takeIf { it.matches(Regex("[\\w-]+")) }?.let { File(dir, "records/$it.json") }
                if (file != null && file.isFile) list.add(JsonObject().apply {
                    addProperty("type", type)
                    addProperty("data", file.readText().replace("{base}", url))
                })
                reply(ex, 200, "application/json", JsonObject().apply { add("list", list) }.toString().toByteArray())
            }
            else -> reply(ex, 404, "text/plain", byteArrayOf())
        }
    }

    private fun reply(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }
}
