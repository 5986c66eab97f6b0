/*
 * Hosts the bark translator screen. It sets up a LordeBexViewModel bound to the view lifecycle and
 * renders LordeBexContent. While the view is started, it collects the mirrored UI state and opens
 * the barking result screen when a result appears. Microphone permission results go to
 * MicrophonePermissionHandler through a launcher that is registered when the fragment is
 * constructed.
 */
package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import talsalix.ResultScreenData
import lordebex.ui.LordeBexContent
import lordebex.ui.LordeBexViewModelFactory
import lordebex.ui.MicrophonePermissionHandler
import com.weldalio.android.R
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LordeBexFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: LordeBexViewModel

    lateinit var dataSource: ResourceProvider

    override fun setupInsets(view: View) {

    }

    override fun injectDependencies() {
        super.injectDependencies()

        val di = getComponent(ServiceProvider::class.java)!!
        dataSource = di.resourceManager
    }

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the fragment reaches the created state.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MicrophonePermissionHandler(this@LordeBexFragment)
    )

    override fun onDestroyView() {
        super.onDestroyView()

        // Uses the view lifecycle to match the addObserver in onViewCreated, so the observer does
        // not outlive the view it was added for.
        viewLifecycleOwner.lifecycle.removeObserver(viewModel)
    }

    override fun onPurchaseRequested() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dependencyProvider = LordeBexViewModelFactory(fragment = this)
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(dependencyProvider),
            defaultViewModelCreationExtras
        ).get(LordeBexViewModel::class.java)

        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            LordeBexContent(fragment = this)()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.mirroredUiState.collect(::applyUiState)
                }
            }
        }
    }

    // Opens the result screen once a result is available, then clears it from the state.
    private fun applyUiState(uiState: LordeBexViewModel.UiState) {
        uiState.result?.let {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.BARKING_RESULT,
                ResultScreenData(it.key),
            )

            // Clearing the result stops a later emission of the same state, such as one after
            // collection restarts, from opening the result screen a second time.
            viewModel.uiStateFlow.update { state -> state.copy(result = null) }
        }
    }
}
