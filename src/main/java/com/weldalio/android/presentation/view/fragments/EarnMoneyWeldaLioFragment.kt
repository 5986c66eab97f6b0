/*
 * Shows the earn-money screen and routes its user actions through an EventViewModel. Back, join
 * and the tap on the e-mail address call the view model. Its finish event triggers a system back
 * press, and its other events go to AffiliateActionHandler. The address is found inside the
 * existing text and made clickable with a span.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.listeners.AffiliateActionHandler
import app.listeners.BaseScreenFragment
import app.viewmodel.EventViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.EarnMoneyWeldalioFragmentBinding
import textlinks.FragmentLinkSpan

class EarnMoneyWeldaLioFragment : BaseScreenFragment(R.layout.earn_money_weldalio_fragment) {

    private val viewBinding: EarnMoneyWeldalioFragmentBinding by viewBinding(EarnMoneyWeldalioFragmentBinding::bind)
    lateinit var viewModel: EventViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { EventViewModel() }
        )[EventViewModel::class.java]

        with(viewModel) {
            finishEvent.observe(viewLifecycleOwner) {
                // Going through the dispatcher means any registered back callbacks still run, as
                // with the hardware back key.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            events.observe(viewLifecycleOwner) { AffiliateActionHandler(this@EarnMoneyWeldaLioFragment, 0)(it) }
        }

        val binding = viewBinding
        binding.ivBack.setOnClickListener { viewModel.onBackClicked() }
        binding.btnJoin.setOnClickListener { viewModel.onJoinClicked() }

        // Makes the e-mail address inside the text clickable
        val tvWriteToUs = binding.tvWriteToUs
        val clickableText = getString(R.string.earn_money_email)
        val text = tvWriteToUs.text
        val span = FragmentLinkSpan { viewModel.onWriteToUsClicked() }
        // Only the first match counts. For example, a 5-character address found at index 14 gives
        // a span from 14 to 19. A result of -1 means no span is added.
        val start = text.toString().indexOf(clickableText)
        val end = clickableText.length + start
        if (start != -1) {
            // Text that is already Spannable is changed in place. Otherwise it is copied into a
            // SpannableString, and the copy must be set back on the view.
            if (text is Spannable) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over characters inserted at
                // either edge.
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val spannable = SpannableString.valueOf(text)
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvWriteToUs.text = spannable
            }
            // Taps reach the span only with LinkMovementMethod. An existing one is kept, so it is
            // set at most once.
            if (tvWriteToUs.movementMethod !is LinkMovementMethod) {
                tvWriteToUs.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
