/*
 * A clickable text span that opens a mail app addressed to the address held in a string resource.
 * SENDTO with a mailto URI limits the choice to apps that send mail, and the clicked view is not
 * used.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.BecomeInfluencerFragment

class MailtoSpan(private val fragment: BecomeInfluencerFragment) : ClickableSpan() {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data =
            Uri.parse("mailto:${fragment.getString(R.string.become_influencer_description_third_part)}")
        fragment.startActivity(intent)
    }
}
