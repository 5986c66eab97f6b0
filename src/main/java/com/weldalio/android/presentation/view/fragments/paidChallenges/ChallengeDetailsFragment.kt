/*
 * Shows one challenge day as a title and a list of content rows, driven by a
 * ChallengeDetailsViewModel built from the screen data and interactors taken from the app graph.
 * The view model's dayLiveData sets the title. Its contentItemsLiveData refills the shared
 * contentItems list and attaches the lazily created adapter. The adapter reports back through the
 * LessonContentListener methods: video clicks open a full-screen activity, loaded content saves
 * the last star value, and a pause toggles the offline block. injectDependencies must fill the
 * lateinit fields before onViewCreated and the adapter read them.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.challenges.ChallengeDetailsAdapter
import app.challenges.ChallengeDetailsConsumer
import app.challenges.ChallengeDetailsScreenData
import app.challenges.FragmentActionFunction2
import app.challenges.FragmentCallbacks
import app.challenges.ChallengeDetailsViewModel
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.ChallengeInteractor
import app.interactors.ContentProgressUpdater
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.PaidChallengeLevelStatusUpdater
import app.listener.LessonContentListener
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import by.kirich1409.viewbindingdelegate.viewBinding

class ChallengeDetailsFragment : BaseScreenFragment(R.layout.challenge_details_fragment), LessonContentListener {

    /**
     * The delegate builds the binding with ChallengeDetailsBindingFactory on first access, so it
     * must not be read before onViewCreated.
     */
    val viewBinding by viewBinding(ChallengeDetailsBindingFactory())

    lateinit var viewModel: ChallengeDetailsViewModel

    lateinit var lessonTracker: PaidChallengeLevelStatusUpdater

    lateinit var navigationHelper: PaidChallengeItemStatusUpdater

    lateinit var userDataHelper: ChallengeInteractor

    lateinit var progressHelper: ContentProgressUpdater

    lateinit var connectionUtils: NetworkMonitor

    /**
     * Each `!!` throws a NullPointerException if the component is unavailable, which leaves every
     * later lateinit read failing.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val resourceManager = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        // The connectivity checker is the network monitor used in onContentPaused.
        connectionUtils = resourceManager
        val appGraph = getComponent(AppGraph::class.java)!!
        lessonTracker = appGraph.paidChallengeLevelStatusUpdater
        navigationHelper = appGraph.paidChallengeItemStatusUpdater
        userDataHelper = appGraph.challengeInteractor
        progressHelper = appGraph.contentProgressUpdater
    }

    /**
     * Holds the last star value from the adapter's callback. It starts at 0, so a load reported
     * before any stars saves 0.
     */
    var lessonProgress = 0F

    var listState: Parcelable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is keyed to the fragment, so a recreated view gets the same view model and
        // the factory lambda runs only once. The `as` cast throws ClassCastException if the screen
        // data is another type.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                { ChallengeDetailsViewModel(FragmentActionFunction2(this, 0)() as ChallengeDetailsScreenData, lessonTracker, navigationHelper, pushScreenInteractor, popScreenInteractor, analytics, userDataHelper, progressHelper, setGlobalResultInteractor) },
                ChallengeDetailsConsumer()
            )
        )[ChallengeDetailsViewModel::class.java]
        // Each view creation adds the view model as an observer, and onDestroyView removes it.
        lifecycle.addObserver(viewModel)

        // The observers are tied to the view lifecycle. On a new view they re-register, and
        // LiveData hands them its latest value again, restoring the title and the list.
        viewModel
            .dayLiveData
            .observe(viewLifecycleOwner, Observer(::completeChallengeLevel))

        viewModel
            .contentItemsLiveData
            .observe(viewLifecycleOwner, Observer(::loadLessonItem))

        viewBinding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewBinding.toolbar.close
            .setOnClickListener {
                requireActivity().onBackPressed()
            }
    }

    /**
     * The adapter is created on the first list delivery and then kept for the fragment's lifetime,
     * across views. It reads contentItems by reference. The stars lambda feeds lessonProgress, and
     * openChallengeItem handles item taps.
     */
    private val contentAdapter by lazy {
        ChallengeDetailsAdapter(contentItems, this, connectionUtils, this, { stars: Float -> lessonProgress = stars }, ::openChallengeItem)
    }

    /**
     * Registration happens in a property initializer, so it completes at construction, before the
     * fragment is created, as the result API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        FragmentCallbacks(this).onActivityResult(activityResult)
    }

    var pendingItem: ChallengeDetailsAdapter? = null

    override fun onDestroyView() {
        // The kept adapter is attached again when the view's items come.
        viewBinding.list.adapter = null
        super.onDestroyView()
        // Pairs with the addObserver call in onViewCreated.
        lifecycle.removeObserver(viewModel)
    }

    private fun completeChallengeLevel(item: String?) {
        // A null title leaves the current one unchanged.
        item ?: return
        viewBinding.title.text = item
    }

    private fun loadLessonItem(pair: List<ContentItem>?) {
        // A null list leaves the list as it is.
        if (pair != null) {
            // The adapter is attached again on every delivery because onDestroyView detaches it.
            viewBinding.list.adapter = contentAdapter
            contentAdapter.submitList(pair)
            pendingItem = contentAdapter
        }
    }

    override fun onForumClicked(value: ForumLessonContentItem) {
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
    }

    override fun onLinkClicked(value: LinkContentItem) {
    }

    override fun onVideoClicked(contentItem: VideoContentItem, listPosition: Int) {
        // The position is stored on the view model before launch so that it is still available
        // when the result comes back.
        viewModel.videoListPosition = listPosition
        activityLauncher.launch(
            VideoFullScreenActivity.IntentBuilder.createIntent(
                requireContext(),
                contentItem
            )
        )
    }

    override fun onContentExpanded() {
    }

    override fun onContentLoaded() {
        // Saves whatever star value the adapter last reported.
        viewModel.saveProgress(lessonProgress)
    }

    override fun onContentScrolled() {
    }

    override fun onContentPlayed() {
    }

    override fun onContentPaused() {
        val isOfflineError = !connectionUtils.isNetworkAvailable()
        // The "no internet" block is shown only while offline
        with(viewBinding.toolbar) {
            root.isVisible = isOfflineError
        }
        if (isOfflineError) {
            // The event is sent only when the network check fails. Each offline pause sends it
            // again.
            analytics.track("popup_nointernet")
        }
    }

    override fun onContentRetried() {
    }

    // The day's content rows, which the adapter shows and submitList replaces.
    private val contentItems = arrayListOf<ContentItem>()

    /**
     * Replaces the shared list's contents in place, so the adapter sees the new rows without a new
     * list reference. For example, a 3-row list followed by 5 new items ends with exactly those 5.
     * notifyDataSetChanged then rebinds every row.
     */
    private fun ChallengeDetailsAdapter.submitList(items: List<ContentItem>) {
        contentItems.clear()
        contentItems.addAll(items)
        notifyDataSetChanged()
    }

    // A program item named in the day's content opens on this same screen.
    private fun openChallengeItem(item: ChallengeItem) {
        // The current challengeType and count are kept, and only the item changes.
        val screenData = viewModel.challengeDetailsScreenData
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.CHALLENGE_LIST,
            ChallengeDetailsScreenData(item, screenData.challengeType, screenData.count)
        )
    }
}
