package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF orientation tag of an image stream through AndroidX's ExifInterface. */
class ExifReader(source: InputStream) {
    private val exif = ExifInterface(source)

    /** The orientation tag, 1 to 8, or 0 when the image has none. */
    fun readOrientation(): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
}
