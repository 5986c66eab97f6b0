// Stand-in for LiteRT's com.google.ai.edge.litert.TensorBuffer (LiteRT is not served here):
// a float tensor of fixed size that the app writes and reads.
package com.google.ai.edge.litert

class TensorBuffer internal constructor(size: Int) : AutoCloseable {
    internal val data = FloatArray(size)

    fun writeFloat(values: FloatArray) {
        require(values.size <= data.size) { "${values.size} values for a tensor of ${data.size}" }
        values.copyInto(data)
    }

    fun readFloat(): FloatArray = data.copyOf()

    override fun close() {}
}
