/*
 * Parses any string into a Uri without validating it; never returns null.
 */
package app.mapper

import android.net.Uri
import coil.viewtarget.k_2

class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, context: k_2) = Uri.parse(data)
}
