package ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.weldalio.android.R

/**
 * The agreement under a screen's start button: "By tapping <the button's text> you accept the Terms
 * of use and the Privacy policy". Tapping either hands its address to onLink.
 */
fun setupAgreement(button: TextView, agreement: TextView, onLink: (String) -> Unit) {
    val context = agreement.context
    val terms = context.getString(R.string.agreement_terms)
    val policy = context.getString(R.string.agreement_policy)
    val text = context.getString(R.string.agreement_text, button.text, terms, policy)
    val spannable = SpannableString(text)
    listOf(
        terms to context.getString(R.string.agreement_terms_url),
        policy to context.getString(R.string.agreement_policy_url)
    ).forEach { (label, url) ->
        val start = text.indexOf(label)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onLink(url)
            },
            start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    agreement.text = spannable
    agreement.movementMethod = LinkMovementMethod.getInstance()
}
