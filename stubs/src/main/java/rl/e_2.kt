// Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served): the link that the
// shortener answers.
package rl

import android.net.Uri

class e_2(private val shortLink: Uri) {
    fun q(): Uri = shortLink
}
