/*
 * Welcome screen that opens the flow. The start button hands off to the view model's onStartClick.
 * The login link pushes the log-in step and sets the view model's sent flag, which onResume later
 * consumes to push the second step. The login link shows only under isHomeRedesignV2, and a
 * purchase request closes the app through the view model's closeAppInteractor. As in the other
 * screens, the view model observes the lifecycle from view creation to view destruction.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import android.os.Parcelable
import lorlaren.LorlaRenScreenData
import lorlaren.LorlaRenWelcomeViewModel
import lorlaren.WebViewLinkHandler
import ui.setupAgreement

class LorlaRenFirstFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val viewBinding by viewBinding(OnboardingMFirstFragmentBinding::bind)
    /**
     * Read lazily from the arguments under "LorlaRenScreenData". requireArguments throws when
     * there are no arguments, and the unchecked cast fails when the entry is absent or of another
     * type.
     */
    val screenData by lazy { requireArguments().getParcelable<Parcelable>("LorlaRenScreenData") as LorlaRenScreenData }

    lateinit var viewModel: LorlaRenWelcomeViewModel

    override fun onPurchaseRequested() {
        viewModel.closeAppInteractor.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * This only runs in home redesign V2, where login shows. If the login tap set sent, it pushes the second
     * step and clears the flag, so a later resume does not push it again.
     */
    override fun onResume() {
        super.onResume()

        if (isHomeRedesignV2()) {
            // sent lives on the view model rather than the fragment, so it is still set when this
            // screen comes back after the log-in step.
            if (viewModel.sent) {
                viewModel.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ONBOARDING_L_SECOND,
                    viewModel.lorlaRenScreenData
                )
                viewModel.sent = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory {
                    // This lambda is where screenData is first read, so the arguments must already
                    // be set when the view is created.
                    LorlaRenWelcomeViewModel(prefs, analytics, screenData, pushScreenInteractor, closeAppInteractor)
                }
            )[LorlaRenWelcomeViewModel::class.java]

        viewBinding.btnStart.setOnClickListener {
            viewModel.onStartClick()
        }

        viewBinding.login.setOnClickListener {
            // Log in first; the second step follows once this screen resumes.
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
            viewModel.sent = true
        }

        setupAgreement(viewBinding.btnStart, viewBinding.tvAgreement, WebViewLinkHandler(this))

        // INVISIBLE rather than GONE keeps the link's space in the layout, so nearby views do not
        // shift between the two modes.
        if (isHomeRedesignV2()) {
            viewBinding.login.visibility = View.VISIBLE
        } else {
            viewBinding.login.visibility = View.INVISIBLE
        }

        lifecycle.addObserver(viewModel)
    }
}
