package extensions

import android.widget.TextView
import textlinks.setUrlClickListener

/** The links of a paywall's text go to the listener, as setUrlClickListener does. */
fun TextView.setOnLinkClickListener(listener: (String) -> Unit) = setUrlClickListener(listener)

fun TextView.bindPrivacyPolicyClick(listener: (String) -> Unit) = setUrlClickListener(listener)

// The O paywall's name for the same.
fun TextView.addClickableLink(listener: (String) -> Unit) = setUrlClickListener(listener)
