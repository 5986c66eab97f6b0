/*
 * Keys android.resource URIs by the URI plus uiMode's night bits, e.g. "<uri>:32" with night mode
 * on, so themes key separately; other schemes get null.
 */
package app.image.keys

import android.content.res.Configuration
import app.availability.ImageRequestOptions
import app.uri.ParsedUri

class ResourceUriKeyer : Keyer<ParsedUri> {

    override fun key(data: ParsedUri, options: ImageRequestOptions): String? {
        if (data.scheme != "android.resource") return null

        val uiMode = options.context.resources.configuration.uiMode
        return "$data:${uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
