/*
 * Shows the learning content for the first session in a list and reacts to that list's
 * LessonContentListener callbacks. The view model is built from screen data read from the
 * arguments. Each time its contentItems emits, a new ContentAdapter replaces the old one on the
 * list. Opening a video stores the row position, starts the full-screen activity and refreshes
 * that row on return. The close button pops the screen, and the retry button checks the network
 * again. Expanding the content logs an event and opens the FIRST_SESSION_STEPS screen for the same
 * lesson.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import app.adapter.ContentAdapter
import com.weldalio.android.models.domain.CourseLessonStatus
import android.os.Parcelable
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSessionLearningFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.ServiceProvider
import app.listener.LessonContentListener
import app.base.ViewModelFactory
import app.navigation.OnboardingStep
import app.analytics.NetworkMonitor
import app.firstsession.ContentNameMapper
import app.firstsession.FirstSessionLearningScreenData
import app.firstsession.FirstSessionLearningViewModel
import app.firstsession.FirstSessionStepsScreenData

class FirstSessionLearningFragment :
    BaseScreenFragment(R.layout.first_session_learning_fragment), LessonContentListener {
    val viewBinding: FirstSessionLearningFragmentBinding by viewBinding(FirstSessionLearningFragmentBinding::bind)
    /**
     * The cast throws when the screen data is of another type. It is first read when the view
     * model factory runs.
     */
    val screenData: FirstSessionLearningScreenData by lazy { getScreenData() as FirstSessionLearningScreenData }
    lateinit var viewModel: FirstSessionLearningViewModel
    lateinit var connectionUtils: NetworkMonitor
    /**
     * This stays null until contentItems first emits, so the video result callback uses a safe
     * call.
     */
    var contentAdapter: ContentAdapter? = null

    // Position of the video that was opened in full screen
    var videoPosition: Int = 0

    /**
     * registerForActivityResult has to be called before the fragment is created, and a property
     * initializer meets that rule. The result itself is ignored, and only the row at videoPosition
     * is redrawn, whatever the result code is.
     */
    val videoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            contentAdapter?.notifyItemChanged(videoPosition)
        }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no ServiceProvider component can be found.
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onLinkClicked(value: LinkContentItem) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onPurchaseRequested pops the current screen, so this is what the close button does.
        viewBinding.ivClose.setOnClickListener { onPurchaseRequested() }
        // Retry reuses onContentPaused, which checks the network again and shows or hides the
        // error panel.
        viewBinding.internetError.btnRetry.setOnClickListener { onContentPaused() }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                { FirstSessionLearningViewModel(screenData, popScreenInteractor, pushScreenInteractor, analytics) },
                { }
            )
        )[FirstSessionLearningViewModel::class.java]

        // Each emission builds a new adapter, so any state held by the previous adapter is lost.
        viewModel.contentItems.observe(viewLifecycleOwner) { items ->
            contentAdapter = ContentAdapter(items, this, viewLifecycleOwner, prefs.isDebug(), true, CourseLessonStatus.NOT_STARTED, connectionUtils)
            viewBinding.lessonContent.adapter = contentAdapter
        }

        // Paired with removeObserver in onDestroyView.
        lifecycle.addObserver(viewModel)
    }

    override fun onForumClicked(value: ForumLessonContentItem) {

    }

    override fun onVideoClicked(contentItem: VideoContentItem, position: Int) {
        // Stored before launch so the result callback refreshes this row. A second launch
        // overwrites it, so only the latest video row gets refreshed.
        videoPosition = position
        val intent = VideoFullScreenActivity.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onLessonSelected(lessonItem: LessonItem) {

    }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.popScreen()
    }

    override fun onContentPlayed() {
    }

    override fun onContentPaused() {
        // With no network the panel becomes VISIBLE and "popup_nointernet" is tracked. With a
        // network the panel becomes GONE and nothing is tracked.
        val networkAvailable = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.visibility = if (networkAvailable) View.GONE else View.VISIBLE
        if (!networkAvailable) analytics.trackEvent("popup_nointernet")
    }

    override fun onContentScrolled() {
    }

    override fun onContentExpanded() {
        val lesson = viewModel.firstSessionLearningScreenData.learningLessonItem
        // A null helpCourseId is sent as an empty Day value, and the content name comes from
        // ContentNameMapper applied to courseId.
        viewModel.analyticsGateway.logEvent(
            "click_session_learning_start",
            mapOf("Day" to (lesson.helpCourseId ?: ""), "content" to ContentNameMapper.toContentName(lesson.courseId))
        )
        // The steps screen gets the same lesson item that was logged above.
        viewModel.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FIRST_SESSION_STEPS,
            FirstSessionStepsScreenData(lesson)
        )
    }

    override fun onContentRetried() {
    }

    override fun onContentLoaded() {
    }

    /** The screen data that the navigator put in the arguments under its own key. */

    // The name the shared list observer reads the views by
    val binding get() = viewBinding
}
