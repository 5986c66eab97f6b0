/*
 * Shows the third deep-link onboarding step: a two-part headline, a continue button and a back
 * arrow. Screen data is read lazily from the arguments, and the views come from a binding that
 * looks up each required child. The view model fetched in onViewCreated supplies the tracker and
 * router that both handlers use, and it observes the fragment lifecycle from the end of
 * onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.weldalio.android.R
import com.weldalio.android.databinding.Onboarding3DeeplinksFragmentBinding
import onboarding.OnboardingDeeplinkScreenData
import providers.ViewModelCreator
import util.ViewBindingUtils
import app.base.ViewModelFactory
class Onboarding3DeeplinkFragment : BaseFragment(R.layout.onboarding_3_deeplinks_fragment) {

    /**
     * This is first read inside the continue handler, so a missing bundle or a wrongly typed value
     * fails at that click; requireArguments and the cast both throw.
     */
    val screenData: OnboardingDeeplinkScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingDeeplinkScreenData") as OnboardingDeeplinkScreenData
    }

    lateinit var viewModel: Onboarding3DeeplinkViewModel

    /**
     * Lookups run in the order btnContinue, ivBack, ivDog, tvDescription and stop at the first
     * miss; a root that is not a ConstraintLayout makes the cast throw ClassCastException.
     */
    val viewBinding by ViewBindingUtils.viewBinding(this) { fragment: Fragment ->
        val view = fragment.requireView()
        var id = R.id.btnContinue
        val btnContinue = ViewBindingUtils.findChildViewById<Button>(view, R.id.btnContinue)
        if (btnContinue != null) {
            id = R.id.ivBack
            val ivBack = ViewBindingUtils.findChildViewById<ImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                id = R.id.ivDog
                val ivDog = ViewBindingUtils.findChildViewById<ImageView>(view, R.id.ivDog)
                if (ivDog != null) {
                    id = R.id.tvDescription
                    val tvDescription = ViewBindingUtils.findChildViewById<TextView>(view, R.id.tvDescription)
                    if (tvDescription != null) {
                        return@viewBinding Onboarding3DeeplinksFragmentBinding(
                            view as ConstraintLayout,
                            btnContinue,
                            ivBack,
                            ivDog,
                            tvDescription
                        )
                    }
                }
            }
        }
        // id holds the first required view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so view recreation gets the same instance back,
        // and the observer removed in onDestroyView is the one added here.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ViewModelCreator(this))
        ).get(Onboarding3DeeplinkViewModel::class.java)

        viewBinding.btnContinue.setOnClickListener {
            viewModel.tracker.trackEvent("click_onboarding_continue")
            viewModel.router.navigateTo(
                AppDestination.Onboarding4Deeplink(
                    screenData.deepLinkData,
                    screenData.dogData
                )
            )
        }
        viewBinding.ivBack.setOnClickListener {
            viewModel.tracker.trackEvent("click_onboarding_back")
            viewModel.router.navigateBack()
        }

        // The styled range starts after the space: if the first string has 10 characters, index is
        // 11 and the Headline5_Violet appearance covers 11 to the end of the second string.
        val spannable = SpannableStringBuilder()
        spannable.append(getString(R.string.onboarding_deeplinks_third_title_1))
        spannable.append(' ')
        val index = spannable.length
        spannable.append(getString(R.string.onboarding_deeplinks_third_title_2))
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextAppearance_WeldaLio_Headline5_Violet),
            index,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        viewBinding.tvDescription.text = spannable


        // A newly added observer is brought up to the current state, so the view model's onCreate
        // screen tracking runs here, once per view creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        viewModel.tracker.trackEvent("click_onboarding_back")
        viewModel.router.navigateBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

}
