/*
 * Shows a challenge's days as a scrolling list, driven by a ChallengeCatalogueViewModel that is
 * built when the view is created, using services that injectDependencies pulls from the AppGraph
 * and ServiceProvider components. The factory lambda reads those lateinit services, so
 * injectDependencies must have set them before the ViewModel is first built. The ViewModel
 * publishes the days, the title, a locked-day event and toast text as LiveData, each observed with
 * the view's lifecycle owner. It is also added as an observer of the view's lifecycle and removed
 * again in onDestroyView, so it follows only the current view.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeCatalogueViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.ChallengeCatalogueFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenges.ChallengeCatalogueConsumer
import app.challenges.ChallengeCatalogueScreenData
import app.challenges.CatalogueDashboardToggle
import app.challenges.ChallengeClickHandler
import app.challenges.ChallengeDayAdapter
import app.challenges.ClickActionListener
import app.challenges.ScreenDataProvider
import app.helpers.AppUtils
import app.interactors.ChallengeDataHolder
import app.interactors.ChallengeHolder
import app.interactors.ContentProgressUpdater
import app.analytics.ResourceProvider

class ChallengeCatalogueFragment
    : BaseScreenFragment(R.layout.challenge_catalogue_fragment) {

    val viewBinding by viewBinding(ChallengeCatalogueFragmentBinding::bind)

    // The days and, in English, the add-to-dashboard row; ChallengeDayAdapter takes its list once,
    // so each list update builds it again.
    var challengeCatalogAdapter: ChallengeDayAdapter? = null

    lateinit var viewModel: ChallengeCatalogueViewModel
    lateinit var challengeRouter: ChallengeDataHolder
    lateinit var purchaseManager: ChallengeHolder
    lateinit var analyticsTracker: ContentProgressUpdater
    lateinit var navigator: ResourceProvider

    // Scroll position of the catalogue, kept while the user is away from this screen.
    var savedListState: Parcelable? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if the component is missing, so the fragment cannot be set up without the
        // app graph.
        val appGraph = getComponent(AppGraph::class.java)!!
        challengeRouter = appGraph.challengeDataHolder
        purchaseManager = appGraph.challengeHolder
        analyticsTracker = appGraph.contentProgressUpdater
        // The resource provider comes from the separate ServiceProvider component, not from
        // AppGraph.
        navigator = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with addObserver at the end of onViewCreated, so the ViewModel stops
        // following a view lifecycle that is being destroyed.
        viewLifecycleOwner.lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keyed to this fragment returns the stored ViewModel when the view is
        // recreated; a new one is built through the factory only when none is stored yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({
                ChallengeCatalogueViewModel(
                    ScreenDataProvider(0, this).invoke() as ChallengeCatalogueScreenData,
                    pushScreenInteractor, popScreenInteractor, analytics,
                    challengeRouter, purchaseManager, analyticsTracker, globalResultInteractor, navigator
                )
            }, ChallengeCatalogueConsumer())
        )[ChallengeCatalogueViewModel::class.java]
        // The layout manager is set before any adapter arrives, so it exists when the saved scroll
        // state is applied in the observer below.
        viewBinding.challengeCatalog.layoutManager = LinearLayoutManager(requireContext())
        viewModel.challenges.observe(viewLifecycleOwner) { challenges ->
            challengeCatalogAdapter = ChallengeDayAdapter(challenges, ChallengeClickHandler(0, this, viewBinding.challengeCatalog), CatalogueDashboardToggle(this))
            viewBinding.challengeCatalog.adapter = challengeCatalogAdapter
            // The saved scroll state is applied only after the new adapter is attached, so the
            // layout manager has items to position. It is then cleared so later list updates do
            // not jump back to the old position.
            savedListState?.let {
                viewBinding.challengeCatalog.layoutManager?.onRestoreInstanceState(it)
                savedListState = null
            }
        }
        viewModel.title.observe(viewLifecycleOwner) {
            viewBinding.challengeTitle.text = it
        }
        // A tap on a locked day: it opens only once the day before is done.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            AppUtils.showSnackbar(requireView(), getString(R.string.program_complete_previous_day))
        }
        viewModel.toastEvent
            .observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

        viewBinding.ivBack.setOnClickListener(ClickActionListener(this, 0))
        // This is registered after all LiveData observers are in place, and it is removed in
        // onDestroyView.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }
}
