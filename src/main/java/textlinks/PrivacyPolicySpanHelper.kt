package textlinks

import android.widget.TextView

/** Hands the links of a paywall's privacy text to a listener, as setUrlClickListener does. */
object PrivacyPolicySpanHelper {
    fun setupLinks(textView: TextView, listener: (String) -> Unit) = textView.setUrlClickListener(listener)
}
