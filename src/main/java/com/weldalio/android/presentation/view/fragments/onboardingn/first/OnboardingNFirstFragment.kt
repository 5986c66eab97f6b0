/*
 * Shows the first onboarding screen and moves the user forward from it. It builds an
 * OnboardingWelcomeScreen view model from the fragment's prefs, analytics and screen interactors,
 * plus the OnboardingPaywallData argument. The start, login and agreement views call into that
 * view model. Forward navigation happens in onResume, driven by the view model's openNextOnResume
 * flag and the prefs' pending home redirect.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.first

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingNFirstFragmentBinding
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.onboarding6.OnboardingPaywallData
import app.onboarding8.OnboardingWelcomeScreen
import ui.setupAgreement

class OnboardingNFirstFragment : BaseScreenFragment(R.layout.onboarding_n_first_fragment) {

    private val viewBinding by viewBinding(OnboardingNFirstFragmentBinding::bind)

    lateinit var viewModel: OnboardingWelcomeScreen

    /**
     * Refers to the fragment itself, so interactors.pushScreenInteractor and the others below read
     * the fragment's own interactors.
     */
    private val interactors by lazy { this }

    override fun onPurchaseRequested() {
        viewModel.closeAppInteractor.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)

    }

    override fun onResume() {
        super.onResume()
        val prefs = viewModel.prefs
        // A pending redirect skips the rest of the onboarding and opens the main navigation
        if (!prefs.isDebug() && viewModel.openNextOnResume && prefs.isPendingHomeRedirect()) {
            prefs.setPendingHomeRedirect(false)
            prefs.setOnboardingInProgress(false)
            prefs.setOpenCount(prefs.getOpenCount() + 1L)
            viewModel.popScreenInteractor.openScreen(OnboardingStep.SPLASH, true)
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
            // Returning here stops the branch below from also pushing ONBOARDING_N_SECOND on top
            // of the main navigation.
            return
        }
        if (!prefs.isDebug() && viewModel.openNextOnResume) {
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_SECOND, viewModel.screenData)
            // Clearing the flag after the push means a later resume, such as coming back from the
            // second screen, does not push it again.
            viewModel.openNextOnResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present and must be an OnboardingPaywallData, or the cast throws
        // when the view model is created. ViewModelProvider reuses a stored instance, so this
        // lambda runs only when none exists for this fragment.
        val factory = ViewModelFactory {
            OnboardingWelcomeScreen(
                prefs,
                analytics,
                requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData,
                interactors.pushScreenInteractor,
                interactors.popScreenInteractor,
                interactors.closeAppInteractor
            )
        }
        viewModel = ViewModelProvider(this, factory)[OnboardingWelcomeScreen::class.java]

        with(viewBinding) {
            btnStart.setOnClickListener {
                viewModel.next()
            }

            btnLogin.setOnClickListener {
                viewModel.doLogin()
            }

            setupAgreement(btnStart, tvAgreement) {
                viewModel.doPolicy(it)
            }
        }

        // INVISIBLE, unlike GONE, keeps the login button's space in the layout when it is hidden.
        if (prefs.isDebug()) {
            viewBinding.btnLogin.visibility = View.VISIBLE
        } else {
            viewBinding.btnLogin.visibility = View.INVISIBLE
        }
        // Removed again in onDestroyView, so a recreated view does not register the same view
        // model twice.
        lifecycle.addObserver(viewModel)
    }
}
