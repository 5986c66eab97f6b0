/*
 * Shows the bark analysis result in a Compose view. onViewCreated gets the BarkingResultViewModel,
 * turns the screen data's bark count into a ChallengeResult in its state flow, logs the shown
 * result to analytics and registers the view model as a lifecycle observer. onResume then
 * refreshes the dog's avatar and name from prefs on every resume. onResume relies on viewModel
 * having been set by onViewCreated, which always runs first in the fragment lifecycle.
 */
package com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.barking.compose.BarkingResultCallback
import app.barking.compose.BarkingResultContent
import app.barking.compose.BarkingResultViewModel
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import talsalix.ChallengeResult
import talsalix.ResultScreenData
import com.weldalio.android.R
import kotlinx.coroutines.flow.update

class BarkingResultFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: BarkingResultViewModel

    lateinit var dataSource: ResourceProvider

    private val screenDataLazy by lazy(BarkingResultCallback(0, this))

    override fun setupInsets(view: View) {
    }

    override fun injectDependencies() {
        super.injectDependencies()

        val di = getComponent(ServiceProvider::class.java)!!
        dataSource = di.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()

        // Reread on each resume so that changes stored in prefs while the screen was away show up
        // here. A missing avatar path becomes a null Uri.
        viewModel.stateFlow.update {
            val path = viewModel.prefs.getDogAvatar()
            val dogAvatar = if (path != null) Uri.parse(path) else null

            val dogName = viewModel.prefs.getDogName() ?: ""

            it.copy(dogAvatar = dogAvatar, dogName = dogName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory({ BarkingResultViewModel(prefs, pushScreenInteractor, analytics) }),
            defaultViewModelCreationExtras
        ).get(BarkingResultViewModel::class.java)

        // The cast throws if the lazily created value is not a ResultScreenData.
        val screenData = screenDataLazy as ResultScreenData
        viewModel.stateFlow.update {
            // Only -1 and the counts 0 to 3 have their own results. Any other count, for example
            // 5, becomes UNCERTAIN.
            it.copy(
                result = when (screenData.barkCount) {
                    -1 -> ChallengeResult.NO_RESULT
                    0 -> ChallengeResult.OVERAROUSAL
                    1 -> ChallengeResult.TERRITORIAL
                    2 -> ChallengeResult.SIGNAL
                    3 -> ChallengeResult.HAPPY_EXCITED
                    else -> ChallengeResult.UNCERTAIN
                }
            )
        }

        viewModel.analyticsGateway.trackEvent(
            "result_bark_ai_shown",
            mapOf(
                "result" to when (viewModel.stateFlow.value.result) {
                    null, ChallengeResult.NO_RESULT -> "no_result"
                    ChallengeResult.OVERAROUSAL -> "overstimulation"
                    ChallengeResult.TERRITORIAL -> "defensive"
                    ChallengeResult.SIGNAL -> "alertness"
                    ChallengeResult.HAPPY_EXCITED -> "excitement"
                    ChallengeResult.UNCERTAIN -> "mixed"
                }
            ),
        )

        // Registered after the state and analytics are set up, and removed in onDestroyView so
        // that each view registers it only once.
        lifecycle.addObserver(viewModel)

        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            BarkingResultContent(fragment = this)()
        }
    }
}
