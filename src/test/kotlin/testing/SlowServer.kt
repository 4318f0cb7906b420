/*
 * The body is seeded, so it is the same bytes on every run. Every Range header received is kept in
 * ranges in arrival order, showing where a download resumed.
 */
package testing

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.random.Random

/** A file server on loopback that sends slowly (8 KiB every 10 ms) and honours Range, for pausing. */
class SlowServer(size: Int) {
    val body = Random(1).nextBytes(size)
    val ranges = mutableListOf<String>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val from = exchange.requestHeaders.getFirst("Range")?.also { ranges.add(it) }
                ?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            // The length is what remains: for example, a 20000-byte body resumed from 8192 sends
            // 11808 bytes.
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
            runCatching {
                exchange.responseBody.use { out ->
                    for (start in from until body.size step 8192) {
                        out.write(body, start, minOf(8192, body.size - start))
                        out.flush()
                        Thread.sleep(10)
                    }
                }
            }
        }
        start()
    }
    val url get() = "http://127.0.0.1:${http.address.port}/file"
}
