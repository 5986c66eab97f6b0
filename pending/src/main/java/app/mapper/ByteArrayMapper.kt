/*
 * Wraps a byte array in a ByteBuffer backed by the same bytes, without copying.
 */
package app.mapper

import java.nio.ByteBuffer
import coil.viewtarget.k_2

class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, context: k_2) = ByteBuffer.wrap(data)
}
