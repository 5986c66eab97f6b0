/*
 * Shows a lesson screen and routes the user out of it. The fragment builds a
 * FirstSession2LessonViewModel from the lesson screen data in its arguments. It observes the
 * ViewModel's content and lesson type LiveData with the view lifecycle, and keeps the ViewModel
 * registered on the fragment lifecycle while a view exists. Close and complete taps go through the
 * ViewModel's routers. A full-screen video opens through an activity-result launcher. The retry
 * button checks the network again to show or hide the error overlay.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSession2LessonFragmentBinding
import di.AppComponent
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import listeners.LessonContentListener
import app.analytics.NetworkMonitor
import base.BaseFragment
import base.FactoryDefaults
import app.navigation.OnboardingStep as ScreenType
import app.firstsession.ContentNameMapper as ContentFormatter
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding

class FirstSession2LessonFragment :
    BaseFragment(R.layout.first_session_2_lesson_fragment),
    LessonContentListener {

    /**
     * The binding is made from the inflated root view, and requireView throws when there is no
     * view, so it is usable only while the view exists.
     */
    private val viewBinding by viewBinding({ FirstSession2LessonFragmentBinding.bind(requireView()) })

    /**
     * Set in injectDependencies from the component's errorHandler(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionUtils: NetworkMonitor

    /**
     * Read once, on first access: requireArguments throws when the fragment has no arguments, and
     * the cast throws when no parcelable is stored under this key.
     */
    val screenData by lazy {
        requireArguments().getParcelable<FirstSession2LessonScreenData>(
            "FirstSession2LessonScreenData"
        ) as FirstSession2LessonScreenData
    }

    /**
     * Assigned in onViewCreated; onBackClick, onCompleteClick and onDestroyView read it, so a view
     * must have been created before they run.
     */
    lateinit var viewModel: FirstSession2LessonViewModel

    // Position of the video opened in full screen
    private var contentIndex = 0

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created; results arrive at LessonResultCallback.
     */
    private val launchGoalVideo = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LessonResultCallback
    )

    private object LessonResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
        }
    }

    /**
     * Remembers the index in contentIndex, then starts VideoFullScreenActivity for the item
     * through launchGoalVideo.
     */
    override fun openVideoFullScreen(
        contentItem: VideoContentItem,
        contentIndex: Int
    ) {
        this.contentIndex = contentIndex
        launchGoalVideo.launch(
            VideoFullScreenActivity.createIntent(
                requireContext(),
                contentItem
            )
        )
    }

    /**
     * Example: with no network the overlay becomes VISIBLE and popup_nointernet is tracked; with a
     * network it becomes GONE and nothing is tracked. The retry button calls this again, so each
     * tap while offline sends another event.
     */
    override fun checkNetworkConnection() {
        val connected = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.setVisibility(if (connected) View.GONE else View.VISIBLE)
        if (!connected) analytics.track("popup_nointernet")
    }

    /**
     * The base injection runs first, and the !! makes a missing AppComponent throw here rather
     * than at first use of connectionUtils.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val component = getComponent(AppComponent::class.java)!!
        connectionUtils = component.errorHandler()
    }

    override fun onLinkClick(value: LinkContentItem) {
    }

    override fun onLessonClick(lessonItem: LessonItem) {

    }

    override fun onContentDisplayed() {
    }

    override fun onForumClick(value: ForumLessonContentItem) {

    }

    override fun onHeaderClick() {

    }

    override fun onPageLoaded() {

    }

    override fun onRetry() {

    }

    /**
     * Pairs with addObserver in onViewCreated, so the ViewModel follows the fragment lifecycle
     * only while a view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivClose.setOnClickListener { onBackClick() }
        viewBinding.internetError.ivRetry.setOnClickListener { checkNetworkConnection() }

        // ViewModelProvider keeps the instance in this fragment's store, so after a configuration
        // change it returns the stored ViewModel and this lambda and screenData are not used again
        // for it.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    FirstSession2LessonViewModel(
                        firstSession2LessonScreenData = screenData,
                        router = ProductsUseCaseComponent.getComponent().paywallRouter,
                        completionRouter = FirstSession2DayUseCaseComponent.getComponent().day2CompletionRouter,
                        analytics = analytics
                    )
                },
                FactoryDefaults.DEFAULT
            )
        )[FirstSession2LessonViewModel::class.java]

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and gives
        // the latest value to a newly created view.
        viewModel.contentItems.observe(viewLifecycleOwner) {
            it?.let { contentItems ->
            }
        }

        viewModel.lessonType.observe(viewLifecycleOwner) {
            it?.let { lessonType ->
            }
        }

        // The fragment is already created here, so the registry brings the observer up to the
        // current lifecycle state as soon as it is added.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackClick() {
        viewModel
            .router
            .goBack()
    }

    /**
     * Example: for a lesson whose dayTitle is null, Day is logged as an empty string next to the
     * content name built from contentType. The event is logged before the completion screen opens.
     */
    override fun onCompleteClick() {
        val params = viewModel.firstSession2LessonScreenData.lesson.run {
            mapOf(
                "Day" to (dayTitle ?: ""),
                "content" to ContentFormatter.toContentName(contentType),
            )
        }
        viewModel.analytics.logEvent("click_session_day_complete", params)
        viewModel
            .completionRouter
            .openScreen(
                ScreenType.FIRST_SESSION_DAY_COMPLETED
            )
    }
}
