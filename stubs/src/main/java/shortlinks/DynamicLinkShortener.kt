// Stand-in for Firebase Dynamic Links' short-link service (not served, and no link service can be
// had here): the link it answers is the long dynamic link itself, the domain prefix followed by
// the link and its Android parameters as query parameters (or the full link, when one was set).
package shortlinks

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import rl.e_2

class DynamicLinkShortener {
    val api = Api()

    class Api {
        fun submit(method: Int, call: ShortLinkCall): Task<e_2> = Tasks.forResult(call.execute())
    }

    class ShortLinkCall(private val parameters: Bundle) {
        fun execute(): e_2 {
            parameters.getParcelable<Uri>("dynamicLink")?.let { return e_2(it) }
            val link = Uri.parse(parameters.getString("domainUriPrefix")).buildUpon()
            val fdl = parameters.getBundle("parameters") ?: Bundle()
            for (key in fdl.keySet()) fdl.get(key)?.let { link.appendQueryParameter(key, it.toString()) }
            return e_2(link.build())
        }
    }
}
