package m4

import android.widget.TextView

/** Hands the links of a paywall's text to a listener, as makeLinks does. */
object ClickableTextHelper {
    fun apply(textView: TextView, listener: (String) -> Unit) = textView.makeLinks(listener)
}
