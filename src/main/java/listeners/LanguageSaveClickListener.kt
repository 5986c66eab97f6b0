package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.weldalio.android.presentation.view.fragments.LanguageFragment

/** Kind 1: the language instruction opens the help page on changing the device language. */
class LanguageSaveClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as LanguageFragment
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.supportUrl)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
