package m4

import android.widget.TextView
import textlinks.setUrlClickListener

/** The links of a paywall's text go to the listener, as setUrlClickListener does. */
fun TextView.makeLinks(listener: (String) -> Unit) = setUrlClickListener(listener)

/** A tap on a link of the text hands its address to the listener. */
fun TextView.onClick(listener: (String) -> Unit) = makeLinks(listener)

// The P paywall's name for the same; its links open in the browser.
fun TextView.setOpenBrowser(listener: (String) -> Unit) = makeLinks(listener)
