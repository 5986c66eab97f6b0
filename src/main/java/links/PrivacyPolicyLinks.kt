package links

import android.widget.TextView
import textlinks.setUrlClickListener

/** The links of a paywall's privacy-policy text go to the handler, as setUrlClickListener does. */
fun TextView.openPrivacyPoliceByClick(listener: (String) -> Unit) = setUrlClickListener(listener)

fun TextView.processUrls(listener: (String) -> Unit) = setUrlClickListener(listener)

fun TextView.applyLink(listener: (String) -> Unit) = setUrlClickListener(listener)
