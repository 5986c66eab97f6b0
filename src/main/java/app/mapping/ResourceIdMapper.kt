/*
 * Turns an Android resource ID into an android.resource URI under the app's package name,
 * returning null when the ID names no resource.
 */
package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import app.availability.ImageRequestOptions
import app.uri.ParsedUri
import app.uri.UriParser

class ResourceIdMapper : Mapper<Int, ParsedUri> {

    override fun map(fetchData: Any, param: ImageRequestOptions): ParsedUri? {
        val resourceId = (fetchData as Number).toInt()
        val context = param.context
        // The entry name is looked up only to test that the ID exists; an unknown ID throws
        // NotFoundException, which is mapped to null.
        try {
            context.resources.getResourceEntryName(resourceId) ?: return null
        } catch (e: Resources.NotFoundException) {
            return null
        }

        // Build an Android resource URI.
        val parsedUri =
            UriParser.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://${context.packageName}/$resourceId")
        return parsedUri
    }

}
