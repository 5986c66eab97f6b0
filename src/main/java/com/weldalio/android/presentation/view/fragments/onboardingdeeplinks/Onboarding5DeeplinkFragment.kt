/*
 * Runs the deep-link onboarding step whose continue leads to the finish destination. Three goal
 * cards in a ScrollView act as a single choice, and the chosen number is kept in selectedGoal.
 * Card handlers call clearSelection and then check their own card, and onViewCreated checks the
 * stored card again after the view is rebuilt. Logging and navigation go through the view model's
 * tracker and router, and the view model observes the fragment lifecycle until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.weldalio.android.R
import com.weldalio.android.presentation.view.custom.CardCheckBoxView
import com.weldalio.android.databinding.Onboarding5DeeplinksFragmentBinding
import onboarding.OnboardingDeeplinkScreenData
import providers.ViewModelCreator
import util.ViewBindingUtils
import app.base.ViewModelFactory
class Onboarding5DeeplinkFragment : BaseFragment(R.layout.onboarding_5_deeplinks_fragment) {

    /**
     * This is first read in the continue handler, so a missing or wrongly typed argument only
     * fails when that button is pressed.
     */
    val screenData: OnboardingDeeplinkScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingDeeplinkScreenData") as OnboardingDeeplinkScreenData
    }

    lateinit var viewModel: Onboarding5DeeplinkViewModel

    /**
     * Views are found in the order btnContinue, cbFirstGoal, cbSecondGoal, cbThirdGoal, ivBack,
     * ivDog, tvTitle. A root that is not a ScrollView makes the cast throw.
     */
    val viewBinding by ViewBindingUtils.viewBinding(this) { fragment: Fragment ->
        val view = fragment.requireView()
        var id = R.id.btnContinue
        val btnContinue = ViewBindingUtils.findChildViewById<Button>(view, R.id.btnContinue)
        if (btnContinue != null) {
            id = R.id.cbFirstGoal
            val cbFirstGoal = ViewBindingUtils.findChildViewById<CardCheckBoxView>(view, R.id.cbFirstGoal)
            if (cbFirstGoal != null) {
                id = R.id.cbSecondGoal
                val cbSecondGoal = ViewBindingUtils.findChildViewById<CardCheckBoxView>(view, R.id.cbSecondGoal)
                if (cbSecondGoal != null) {
                    id = R.id.cbThirdGoal
                    val cbThirdGoal = ViewBindingUtils.findChildViewById<CardCheckBoxView>(view, R.id.cbThirdGoal)
                    if (cbThirdGoal != null) {
                        id = R.id.ivBack
                        val ivBack = ViewBindingUtils.findChildViewById<ImageView>(view, R.id.ivBack)
                        if (ivBack != null) {
                            id = R.id.ivDog
                            val ivDog = ViewBindingUtils.findChildViewById<ImageView>(view, R.id.ivDog)
                            if (ivDog != null) {
                                id = R.id.tvTitle
                                val tvTitle = ViewBindingUtils.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    return@viewBinding Onboarding5DeeplinksFragmentBinding(
                                        view as ScrollView,
                                        btnContinue,
                                        cbFirstGoal,
                                        cbSecondGoal,
                                        cbThirdGoal,
                                        ivBack,
                                        ivDog,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 0 means nothing is chosen and 1 to 3 name a card. The value is kept across view recreation
     * because it belongs to the fragment, not the view.
     */
    var selectedGoal: Int = 0

    /**
     * Each handler unchecks all three cards before checking its own, so two cards are never
     * checked together.
     */
    fun clearSelection() {
        viewBinding.apply {
            cbFirstGoal.isChecked = false
            cbSecondGoal.isChecked = false
            cbThirdGoal.isChecked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ViewModelCreator(this))
        ).get(Onboarding5DeeplinkViewModel::class.java)

        viewBinding.apply {
            btnContinue.setOnClickListener {
                viewModel.tracker.trackEvent("click_onboarding_continue")
                // Only the deep-link data goes on to the finish destination; dog data and
                // selectedGoal are not passed.
                viewModel.router.navigateTo(
                    AppDestination.OnboardingFinishDeeplink(
                        screenData.deepLinkData
                    )
                )
            }
            ivBack.setOnClickListener {
                viewModel.tracker.trackEvent("click_onboarding_back")
                viewModel.router.navigateBack()
            }
            cbFirstGoal.setOnClickListener {
                clearSelection()
                cbFirstGoal.isChecked = true
                selectedGoal = 1
            }
            cbSecondGoal.setOnClickListener {
                // The card's offset is taken from the root's top on screen before the state
                // changes. For example, a card at 1100 px with the root at 300 px gives a scroll
                // target of 800.
                val firstPosition = IntArray(2)
                cbSecondGoal.getLocationOnScreen(firstPosition)
                val secondPosition = IntArray(2)
                root.getLocationOnScreen(secondPosition)
                val triggerY = firstPosition.last() - secondPosition.last()

                clearSelection()
                cbSecondGoal.isChecked = true
                selectedGoal = 2

                // Keep the selected card in view
                root.doOnPreDraw {
                    // Runs once, just before the next draw, so the scroll happens after the layout
                    // that follows the check change.
                    root.smoothScrollTo(0, triggerY)
                }
            }
            cbThirdGoal.setOnClickListener {
                clearSelection()
                cbThirdGoal.isChecked = true
                selectedGoal = 3
            }
        }

        // This is not preceded by clearSelection; with 0 no branch runs, and the cards keep
        // whatever checked state they already have.
        when(selectedGoal) {
            1 -> viewBinding.cbFirstGoal.isChecked = true
            2 -> viewBinding.cbSecondGoal.isChecked = true
            3 -> viewBinding.cbThirdGoal.isChecked = true
        }

        // The view model's onCreate tracking fires on this call, because a late observer is caught
        // up to the current state.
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
