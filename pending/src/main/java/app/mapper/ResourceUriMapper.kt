/*
 * Rewrites an android.resource URI that names a resource by type and name into one that names it
 * by numeric ID; any other URI maps to null.
 */
package app.mapper

import android.net.Uri
import coil.viewtarget.k_2

class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, context: k_2): Uri? {
        if (data.scheme != "android.resource" ||
            data.authority.isNullOrBlank() ||
            data.pathSegments.size != 2
        ) {
            return null
        }

        val packageName = data.authority.orEmpty()
        val resources = context.a.packageManager.getResourcesForApplication(packageName)
        val id =  resources.getIdentifier(
            data.pathSegments[1],
            data.pathSegments[0],
            packageName,
        )
        // getIdentifier returns 0 when nothing matches, and this throws IllegalStateException
        // rather than returning null.
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse("android.resource://$packageName/$id")
    }
}
