// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (not served): its two parameter
// bundles, b (domain and API key, with the link parameters c under "parameters") and c (the link
// and its Android parameters), and the shortener that makes the link from them.
package rl

import android.os.Bundle
import shortlinks.DynamicLinkShortener

class b_2(val shortener: DynamicLinkShortener) {
    @JvmField val b = Bundle()
    @JvmField val c = Bundle()

    init {
        b.putBundle("parameters", c)
    }

    val parameters: Bundle get() = b
}
