/*
 * Returns the given source unchanged unless fixGIF is set and its bytes at offset 0 match either
 * m_2 prefix. In that case it rebuilds the source over an ExtensionStrippingSource and keeps the
 * original file system.
 */
package app.zenravan

import eq.buffer
import t8.ImageSource
import w8.m_2

object SourceDecoder {
    fun decode(source: ImageSource, fixGIF: Boolean): ImageSource {
        return if (fixGIF) {

            val bufferedSource = source.source()

            if (bufferedSource.rangeEquals(0, m_2.b) || bufferedSource.rangeEquals(0, m_2.a)) {
                val extensionStrippingSource = ExtensionStrippingSource(source.source()).buffer()

                t8.s_2(extensionStrippingSource, source.fileSystem, null)
            } else {
                source
            }
        } else {
            source
        }
    }
}
