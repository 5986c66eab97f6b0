/*
 * Runs the sixth onboarding step, where the user gives the dog a name and an avatar. It builds its
 * view model from the fragment's preferences, navigation interactors, analytics and screen data.
 * When a successful UCrop result comes back, the cropped image URI is saved to preferences and
 * placed in the UI state next to the current dog name.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.sixth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.feature.action.OnboardingNScreenDataProvider
import app.feature.action.OnboardingNSixthComposable
import app.feature.action.OnboardingNSixthViewModel
import app.base.ViewModelFactory
import com.weldalio.android.R
import com.yalantis.ucrop.UCrop
import app.analytics.ResourceProvider
import app.di.ServiceProvider
import app.listeners.ImageCaptureFragment
import kotlinx.coroutines.flow.update

class OnboardingNSixthFragment : ImageCaptureFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: OnboardingNSixthViewModel
    lateinit var dataSource: ResourceProvider

    val lazyHelper = lazy {
        OnboardingNScreenDataProvider(this)
    }

    override fun setupInsets(view: View) {}

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        dataSource = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled crops and other request codes are ignored, so the state stays as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A null Intent gives a null URI. That null is passed to both the preference call and
            // the state.
            val resultUri = data?.let { UCrop.getOutput(data) }
            viewModel.preferenceManager.saveAvatarUri(resultUri?.toString())
            viewModel.uiState.update {
                // A new UiState is built rather than copied. Only dogName is carried over, so any
                // other UiState fields are not taken from the current state.
                OnboardingNSixthViewModel.UiState(
                    dogName = it.dogName,
                    dogAvatarUrl = resultUri
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                // This runs only when no view model exists yet for this fragment.
                // lazyHelper.value() invokes the provider to produce the screen data.
                OnboardingNSixthViewModel(
                    onboardingNScreenData = lazyHelper.value(),
                    preferenceManager = prefs,
                    pushScreenInteractor = pushScreenInteractor,
                    popScreenInteractor = popScreenInteractor,
                    analyticsGateway = analytics,
                )
            }
        )[OnboardingNSixthViewModel::class.java]
        lifecycle.addObserver(viewModel)

        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            // The composable object is created inside the content lambda, so a new one is made
            // whenever that lambda recomposes.
            OnboardingNSixthComposable(this)()
        }
    }
}
