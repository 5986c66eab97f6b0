/*
 * Shows the first onboarding screen with start and login buttons and an agreement text.
 * onViewCreated builds a ShortenWelcomeViewModel from prefs, analytics, argument screen data, and
 * the push screen and close-app interactors. It shows the login button only when isHomeRedesignV2
 * is true. onResume checks the view model's loginRequested flag, opens the ONBOARDING_K_SECOND
 * step with the same screen data, then clears the flag. A purchase request closes the app through
 * the view model's interactor.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.presentation.bindings.FragmentInvokeNavigator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import app.firstsession.FirstSessionClickListener
import app.navigation.OnboardingStep
import android.os.Parcelable
import app.onboarding5.OnboardingKScreenData
import app.onboarding5.OnboardingKLoginClickListener
import app.onboarding5.ShortenWelcomeViewModel
import ui.setupAgreement
import app.base.ViewModelFactory
class OnboardingKFirstFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val viewBinding by viewBinding(OnboardingMFirstFragmentBinding::bind)

    private val screenArguments by lazy { arguments }

    lateinit var viewModel: ShortenWelcomeViewModel

    override fun onPurchaseRequested() {
        viewModel.closeAppInteractor.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onViewCreated in the fragment lifecycle, so viewModel is
        // assigned here. Both conditions must hold. With the redesign flag off, a set
        // loginRequested is left unchanged.
        if(isHomeRedesignV2() && viewModel.loginRequested) {
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_K_SECOND, viewModel.onboardingKScreenData)
            // Cleared after navigating, so a later resume, such as returning to this screen, does
            // not open the second step again.
            viewModel.loginRequested = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument read and cast run only when no view model is stored for this fragment yet.
        // The cast fails if the entry is missing or of another type.
        viewModel = ViewModelProvider(this, ViewModelFactory { ShortenWelcomeViewModel(prefs, analytics, requireArguments().getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData, pushScreenInteractor, closeAppInteractor) })[ShortenWelcomeViewModel::class.java]
        viewBinding.btnStart.setOnClickListener(FirstSessionClickListener(this, 1))
        viewBinding.btnLogin.setOnClickListener(OnboardingKLoginClickListener(this))
        setupAgreement(viewBinding.btnStart, viewBinding.tvAgreement, FragmentInvokeNavigator(this, 2))

        if(isHomeRedesignV2()) {
            viewBinding.btnLogin.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            viewBinding.btnLogin.isInvisible = true
        }

        lifecycle.addObserver(viewModel)




    }
}
