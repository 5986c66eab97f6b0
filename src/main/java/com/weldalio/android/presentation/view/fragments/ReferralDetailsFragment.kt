/*
 * Shows referral reward tiers at 1, 4 and 9 referrals, each as a gift icon plus a label made
 * visible once reached. onViewCreated builds the PrefsViewModel, registers observers on its three
 * counters and wires the close and invite buttons. onResume then fills the counters from the
 * stored referral count, which fires those observers. Tapping invite sets the sync flag to true,
 * and a later onResume where prefs.isReady() holds sets it back to false and logs the sent invite.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.databinding.ReferralDetailsFragmentBinding
import com.weldalio.android.R
import app.listeners.BaseScreenFragment
import app.listeners.ReferralCountFunction
import app.listeners.ReferralShareClickListener
import app.listeners.ReferralViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.PrefsViewModel

class ReferralDetailsFragment : BaseScreenFragment(R.layout.referral_details_fragment) {
    private val viewBinding by viewBinding(ReferralDetailsFragmentBinding::bind)
    /**
     * Assigned in onViewCreated and read in onResume, which relies on onResume running after the
     * view is created.
     */
    lateinit var viewModel: PrefsViewModel

    /**
     * Enlarges the icon to the size_56 dimension, adds a start margin and reassigns layoutParams
     * so the change is applied. The view must sit in a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    fun styleGiftIcon(view: ImageView) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.size_56)
        params.height = resources.getDimensionPixelSize(R.dimen.size_56)
        params.marginStart = resources.getDimensionPixelSize(R.dimen.margin_medium)
        view.layoutParams = params
        view.setImageResource(R.drawable.ic_gift)
    }

    override fun onResume() {
        super.onResume()
        viewModel.prefs.apply {
            // getReferralCount() values of zero or below become 0, so nothing shows; above zero, every
            // counter becomes positive and each gift shows once its tier is reached. For example, 3 gives step 1,
            // retry 3 and error 3.
            viewModel.stepCounter.value = if (getReferralCount() > 0) 1 else 0
            viewModel.retryCounter.value = if (getReferralCount() > 0) getReferralCount() else 0
            viewModel.errorCounter.value = if (getReferralCount() > 0) getReferralCount() else 0
        }
        // Report an invite once the user comes back after sending it
        if (prefs.isReady()) {
            prefs.setSyncEnabled(false)
            analytics.logEvent("click_referral_invite_sent")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("screen_profile_referral_details")
        // The owner is this fragment, so the same PrefsViewModel instance comes back for as long
        // as the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ReferralViewModelProvider(this))
        )[PrefsViewModel::class.java]
        viewBinding.apply {
            // Each observer is tied to viewLifecycleOwner, so it stops with the view and is
            // registered again on the next onViewCreated.
            viewModel.stepCounter.observe(viewLifecycleOwner) { step ->
                val reached = step > 0
                if (reached) styleGiftIcon(ivGift)
                tvOneWeekRegistered.isVisible = reached
            }
            // With a count of 5, this second gift shows, while the third observer, which needs 9,
            // keeps its label hidden.
            viewModel.retryCounter.observe(viewLifecycleOwner) { count ->
                val reached = count >= 4
                if (reached) styleGiftIcon(ivGift1)
                tvOneMonthRegistered.isVisible = reached
            }
            // A second observer on the same counter passes each count to ReferralCountFunction,
            // together with the binding.
            viewModel.retryCounter.observe(viewLifecycleOwner) { count ->
                ReferralCountFunction(this@ReferralDetailsFragment, this).invoke(count)
            }
            viewModel.errorCounter.observe(viewLifecycleOwner) { count ->
                val reached = count >= 9
                if (reached) styleGiftIcon(ivGift2)
                tvTwoMonthRegistered.isVisible = reached
            }
        }
        viewBinding.apply {
            ivClose.setOnClickListener { parentFragmentManager.popBackStack() }
            btnInvite.setOnClickListener {
                // The flag is set before the share starts, so it is already true when the user
                // returns and onResume checks prefs.
                prefs.setSyncEnabled(true)
                ReferralShareClickListener(this@ReferralDetailsFragment, 0).onClick(it)
            }
        }
        viewBinding.apply {
            // The quantity argument picks the plural form and the string argument fills in the
            // count. The values 1, 4 and 9 match the thresholds in the observers above.
            tvOneWeekDescription.text = resources.getQuantityString(
                R.plurals.referral_count_description, 1, "1"
            )
            tvOneMonthDescription.text = resources.getQuantityString(
                R.plurals.referral_count_description, 4, "4"
            )
            tvTwoMonthDescription.text = resources.getQuantityString(
                R.plurals.referral_count_description, 9, "9"
            )
        }
    }

}
