/*
 * Turns a resource ID into an android.resource URI under the app's own package, or returns null
 * when no resource has that ID.
 */
package app.mapper

import android.content.res.Resources
import android.net.Uri
import coil.viewtarget.k_2

class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(data: Int, context: k_2): Uri? {
        val context = context.a
        try {
            context.resources.getResourceEntryName(data) ?: return null
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse("android.resource://${context.packageName}/$data")
    }
}
