/*
 * Wraps an Okio buffered source as a closable response body that can drain into a sink.
 */
package app.init

import okio.BufferedSource
import okio.Sink

data class SourceResponseBody(
    val source: BufferedSource
) : AutoCloseable {

    override fun close() {
        source.close()
    }

    fun readAllTo(sink: Sink) {
        source.readAll(sink)
    }
}
