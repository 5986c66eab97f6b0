/*
 * Turns a URI with no scheme or a file scheme and an absolute path into a File; any other URI maps
 * to null.
 */
package app.mapper

import android.net.Uri
import java.io.File
import coil.viewtarget.k_2
import r8.i_2

class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, context: k_2): File? {
        return if (i_2.d(data) ||
            !((data.scheme == null || data.scheme == "file") &&
              (data.path ?: "").startsWith('/')) ||
            data.pathSegments.firstOrNull() == null
        ) {
            null
        } else if (data.scheme != "file") {
            // With no scheme the whole string is the path, so "/sdcard/a.png" becomes
            // File("/sdcard/a.png").
            File(data.toString())
        } else {
            data.path?.let(::File)
        }
    }
}
