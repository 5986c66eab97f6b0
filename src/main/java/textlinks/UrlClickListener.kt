package textlinks

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Hands each tap on a link of the text already set (for example from Html.fromHtml) to [listener]
 * with the link's URL, instead of opening it.
 */
fun TextView.setUrlClickListener(listener: (View, String) -> Unit) {
    val spannable = SpannableString(text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val flags = spannable.getSpanFlags(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener(widget, span.url)
        }, start, end, flags)
    }
    text = spannable
}

fun TextView.setUrlClickListener(listener: (String) -> Unit) = setUrlClickListener { _, url -> listener(url) }
