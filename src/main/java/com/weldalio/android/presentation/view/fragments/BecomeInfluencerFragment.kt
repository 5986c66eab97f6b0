/*
 * Builds the influencer screen by logging a screen view, wiring the image and the button to
 * dispatching click listeners with ids 1 and 2, and assembling the description into one styled
 * string. The description joins four string resources. The word from R.string.free gets a headline
 * appearance. The third part is underlined, set in a violet body style and made tappable through
 * MailtoSpan. Setting LinkMovementMethod on the text view is what lets that span receive taps.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import app.adapter.ClickDispatcher
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.BecomeInfluencerFragmentBinding
import com.weldalio.android.R
import app.listeners.BaseScreenFragment
import app.listeners.MailtoSpan
import app.paywall.DispatchingClickListener

class BecomeInfluencerFragment : BaseScreenFragment(R.layout.become_influencer_fragment) {

    private val viewBinding by viewBinding({ fragment: Fragment -> BecomeInfluencerFragmentBinding.bind(fragment.requireView()) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackAction("screen_settings_influencer")

        with(viewBinding) {
            imageView.setOnClickListener(ClickDispatcher(1, this@BecomeInfluencerFragment))
            button.setOnClickListener(DispatchingClickListener(2, this@BecomeInfluencerFragment))

            val builder = SpannableStringBuilder()

            val s1 = getString(R.string.become_influencer_description_first_part)
            builder.append(s1).append(" ")

            // The start is recorded before appending so the span covers only the appended word;
            // for example, if the first part plus its space is 20 characters and the word is 4,
            // the span runs from index 20 to 24.
            val start = builder.length
            val s = getString(R.string.free)
            builder.append(s)

            builder.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.TextAppearance_WeldaLio_Headline6
                ), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val s2 = getString(R.string.become_influencer_description_second_part)
            builder.append(" ").append(s2).append(" ")

            // start2 marks where the third part begins, and all spans below share this range. The
            // range ends before the fourth part is appended, and with SPAN_INCLUSIVE_EXCLUSIVE
            // that later text is not absorbed, so it stays plain.
            val start2 = builder.length
            val s3 = getString(R.string.become_influencer_description_third_part)
            builder.append(s3)

            builder.setSpan(UnderlineSpan(), start2, builder.length, 0)

            builder.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.TextAppearance_WeldaLio_Body1_Violet
                ), start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(MailtoSpan(this@BecomeInfluencerFragment), start2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.setSpan(UnderlineSpan(), start2, builder.length, 0)

            val s4 = getString(R.string.become_influencer_description_fourth_part)
            builder.append(s4)

            // Without this movement method, taps on the MailtoSpan range would not reach the span.
            textView.movementMethod = LinkMovementMethod.getInstance()

            textView.text = builder
        }
    }

}
