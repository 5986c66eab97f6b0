/*
 * Rewrites a byte stream while it is read. Upstream bytes are pulled into a private buffer,
 * scanned for the four-byte GRAPHIC_CONTROL_HEADER and passed on to the sink. After each header,
 * when the fifth following byte is 0 and the two-byte little-endian value at offsets 1 and 2 is
 * below 2, that value is written out as 10. Bytes fetched but not yet returned stay buffered for
 * the next read.
 */
package app.zenravan

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import kotlin.math.max

class ExtensionStrippingSource(source: BufferedSource) : ForwardingSource(source) {

    private val buffer = Buffer()

    /**
     * Tops up the buffer to at least byteCount bytes and reports whether it got there; a short
     * upstream read, such as at end of stream, returns false.
     */
    fun request(byteCount: Long): Boolean {
        val currentBufferSize = buffer.size
        if (currentBufferSize >= byteCount) {
            return true
        }
        val toRead = byteCount - currentBufferSize
        return super.read(buffer, toRead) == toRead
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        request(byteCount)

        // An empty buffer after topping up means the upstream has nothing left.
        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0 else -1
        }

        var totalBytesRead = 0L
        var graphicControlExtensionIdx: Long

        READ_BUFFER@ while (true) {
            graphicControlExtensionIdx = -1
            while (true) {
                graphicControlExtensionIdx =
                    buffer.indexOf(GRAPHIC_CONTROL_HEADER[0], graphicControlExtensionIdx + 1, Long.MAX_VALUE)
                if (graphicControlExtensionIdx == -1L) {
                    break
                }

                // The buffer is filled past the candidate before comparing, so a header split
                // across upstream reads is still matched.
                if (
                    request(graphicControlExtensionIdx + GRAPHIC_CONTROL_HEADER.size) &&
                    buffer.rangeEquals(graphicControlExtensionIdx, GRAPHIC_CONTROL_HEADER)
                ) {
                    break
                }
            }

            if (graphicControlExtensionIdx == -1L) {
                break@READ_BUFFER
            }

            val bytesToGifSignature = graphicControlExtensionIdx - 0
            // Moves everything up to and including the header into the sink. With a header at
            // index 10, 14 bytes leave and the buffer then starts right after it.
            totalBytesRead += max(0L, buffer.read(sink, bytesToGifSignature + GRAPHIC_CONTROL_HEADER.size))

            if (!request(5)) {
                continue@READ_BUFFER
            }

            /**
             * First byte is separator.
             * Bytes 2 and 3 - unsigned 2-byte int, low byte first.
             * Byte five is terminator.
             */
            val separatorLength = 1
            val lengthLength = 2
            val terminatorLength = 1
            val blockSizeAddress = separatorLength + lengthLength
            val terminatorAddress = blockSizeAddress + terminatorLength
            val terminator = buffer[terminatorAddress.toLong()]
            // Bytes 1 and 2 of 0x01 and 0x00 give 1, which is below 2 and so is rewritten.
            val blockSize: Int = (
                    ((buffer[(terminatorAddress - 2).toLong()].toInt() and 0xFF) shl 8) or
                            (buffer[(terminatorAddress - 3).toLong()].toInt() and 0xFF)
                    )

            if (
                terminator == 0.toByte() && // Terminator should be 0
                blockSize < 2
            ) {
                // Write the first byte back, replace the 2-byte value with 10
                // and drop the three original bytes from the buffer.
                sink.writeByte(buffer[(separatorLength - 1).toLong()].toInt()) // Separator
                sink.writeByte(0x0A)
                sink.writeByte(0x00)

                buffer.skip(3)
            }
        }

        if (totalBytesRead < byteCount) {
            totalBytesRead += max(0L, buffer.read(sink, byteCount - totalBytesRead))
        }

        return if (totalBytesRead > 0) totalBytesRead else -1
    }

    companion object {
        private val GRAPHIC_CONTROL_HEADER = "0021F904".decodeHex()
    }
}
