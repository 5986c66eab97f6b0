/*
 * Shows a lesson's steps under one of two headers and reacts to actions on the lesson content.
 * injectDependencies supplies the network monitor and courses interactor. onViewCreated then picks
 * the header through hasIntroTitle, builds the view model, observes its two LiveData streams with
 * handlers that receive this fragment, and adds the view model as a lifecycle observer, which
 * onDestroyView removes. Tapping a video opens a full-screen player whose result goes to
 * VideoContentResultHandler. The play button and a purchase request both open the screen of the
 * view model's popScreenInteractor.
 */
package com.weldalio.android.presentation.view.fragments.lessondetailssteps

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LessonDetailsStepsFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.firstsession.FirstSessionStepsAdapter
import app.interactors.CoursesInteractor
import app.lessondetails.LessonDetailsStepsConsumer
import app.lessondetails.LessonDetailsStepsViewModel
import app.lessondetails.LessonDetailsViewModelFactory
import app.lessondetails.ScreenDataProvider
import app.lessondetails.VideoContentResultHandler
import app.listener.LessonContentListener
import app.analytics.NetworkMonitor
import app.paywall.FragmentUpdateHandler
import app.paywall.FragmentVisibilityHandler
import app.helpers.showSnackbar
import app.adapter.ClickDispatcher
import app.base.ViewModelFactory

class LessonDetailsStepsFragment :
    BaseScreenFragment(R.layout.lesson_details_steps_fragment), LessonContentListener {

    val viewBinding: LessonDetailsStepsFragmentBinding by viewBinding(LessonDetailsStepsFragmentBinding::bind)
    val binding get() = viewBinding

    /**
     * Built lazily by ScreenDataProvider on first read; hasIntroTitle reads it, so the first call
     * in onViewCreated already creates it.
     */
    val stepsArgs by lazy(ScreenDataProvider(this))
    lateinit var connectionUtils: NetworkMonitor
    lateinit var coursesInteractor: CoursesInteractor

    /**
     * Index of the most recently tapped video, written in onVideoClicked just before the player is
     * launched.
     */
    var videoIndex = 0
    var adapter: FirstSessionStepsAdapter? = null
    var pageHolder: RecyclerView.ViewHolder? = null

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * run before the fragment reaches the STARTED state.
     */
    private val fullScreenLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoContentResultHandler(this)
        )
    lateinit var viewModel: LessonDetailsStepsViewModel

    /**
     * Both components are force-unwrapped, so a missing ServiceProvider or AppGraph throws a
     * NullPointerException here.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        getComponent(AppGraph::class.java)!!.apply {
            // Inside apply, the bare name refers to the graph's property, so the labelled receiver
            // is needed to assign the fragment's own field.
            this@LessonDetailsStepsFragment.coursesInteractor = coursesInteractor
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasIntroTitle()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }
        val steps = stepsArgs
        // With the redesigned header, the close icon, the plain title and the tabs are hidden, and
        // the new toolbar shows the course name and the lesson title.
        if (hasIntroTitle()) {
            viewBinding.apply {
                ivClose.visibility = View.GONE
                lessonTitle.visibility = View.GONE
                newToolbar.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                tvCourseTitle.text = steps.courseName
                tvLessonNumber.text = steps.lessonItem.lessonTitle
            }

        } else {
            viewBinding.apply {
                newToolbar.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
                tabLayout.visibility = View.VISIBLE
                // The title is set only when it is non-null, so a null lesson title leaves the
                // layout's default text in place.
                steps.lessonItem.lessonTitle?.let { lessonTitle.text = it }
            }
        }
        // The provider is scoped to this fragment, so it returns the same view model instance for
        // as long as this fragment's ViewModelStore lasts.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    LessonDetailsViewModelFactory(this),
                    LessonDetailsStepsConsumer()
                )
            )[LessonDetailsStepsViewModel::class.java]
        viewModel.stepsLiveData.observe(viewLifecycleOwner, FragmentUpdateHandler(this, 2))
        viewModel.pageState.observe(viewLifecycleOwner, FragmentVisibilityHandler(this, 2))
        viewBinding.apply {
            btnPlay.setOnClickListener {
                viewModel.popScreenInteractor
                    .openScreen()
            }
            ivClose.setOnClickListener {
            }
            nextButton.setOnClickListener(ClickDispatcher(2, this@LessonDetailsStepsFragment))
            ivCloseNew.setOnClickListener {
                (this@LessonDetailsStepsFragment.activity as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Added to the fragment's own lifecycle, not the view's, so the removal in onDestroyView
        // keeps one registration for each created view.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onVideoClicked(contentItem: VideoContentItem, index: Int) {
        videoIndex = index
        val videoIntent = VideoFullScreenActivity.IntentBuilder.createIntent(
            requireContext(),
            contentItem
        )
        fullScreenLauncher.launch(videoIntent, null)
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
    }

    override fun onForumClicked(value: ForumLessonContentItem) {

    }

    override fun onLinkClicked(value: LinkContentItem) {

    }

    override fun onContentLoaded() {

    }

    override fun onContentRetried() {

    }

    override fun onContentScrolled() {

    }

    override fun onContentExpanded() {

    }

    override fun onContentPlayed() {
    }

    /**
     * Network availability is checked once per pause. When the device is offline, a snackbar
     * anchored to tabLayout is shown and the "popup_nointernet" event is logged.
     */
    override fun onContentPaused() {
        val connected = connectionUtils.isNetworkAvailable()
        if (!connected) {
            showSnackbar(viewBinding.tabLayout, getString(R.string.to_play_video))
        }
        if (!connected) {
            analytics.logEvent("popup_nointernet")
        }
    }

    /**
     * Performs the same action as the play button's click listener.
     */
    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor
            .openScreen()
    }

    // True when the redesigned layout is active and a course name was passed in.
    fun hasIntroTitle() = isHomeRedesignV2()
            && !stepsArgs.courseName.isNullOrEmpty()
}
