package app.init

import eq.e_2
import eq.g_2

data class SourceResponseBody(
    val source: g_2
) : AutoCloseable {

    /**
     * Closing the body closes its source, so read it before closing.
     */
    override fun close() {
        source.close()
    }

    fun readAllTo(sink: e_2) {
        source.j0(sink)
    }
}
