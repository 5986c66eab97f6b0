/*
 * Displays a lesson's content items in a RecyclerView, driven by a WorkoutContentViewModel built
 * from the "WorkoutContentScreenData" argument. Each contentItems emission rebuilds the adapter,
 * and booleanEvents shows or hides the progress label. A video click stores its position in the
 * ViewModel and opens the full-screen activity, whose result refreshes that one row. Pausing
 * content checks the network and shows the internet-error overlay when offline. injectDependencies
 * must assign connectionUtils before any items arrive, because the adapter receives it.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceProvider
import app.presentation.bindings.WorkoutContentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.base.ViewModelFactory
import app.adapter.ContentAdapter
import app.adapter.ContentAdapter2
import com.weldalio.android.models.domain.CourseLessonStatus
import app.presentation.bindings.LessonScreenData
import app.listener.LessonContentListener
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.WorkoutContentFragmentBinding

class WorkoutContentFragment :
    BaseScreenFragment(R.layout.workout_content_fragment),
    LessonContentListener {

    lateinit var viewModel: WorkoutContentViewModel

    lateinit var connectionUtils: NetworkMonitor

    var contentAdapter: ContentAdapter? = null

    val viewBinding by viewBinding(WorkoutContentFragmentBinding::bind)

    // Refreshes the item whose video was opened full screen.
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The position is read from the ViewModel rather than a fragment field, so it survives
        // recreation of the fragment while the full-screen activity is open.
        contentAdapter?.notifyItemChanged(viewModel.selectedPosition)
    }

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onVideoClicked(contentItem: VideoContentItem, position: Int) {
        // This must be set before launching, otherwise the result callback would refresh whichever
        // row was clicked last.
        viewModel.selectedPosition = position
        videoLauncher.launch(VideoFullScreenActivity.createIntent(requireContext(), contentItem))
    }

    override fun onLessonSelected(lessonItem: LessonItem) {}

    override fun onForumClicked(value: ForumLessonContentItem) {}

    override fun onContentPlayed() {}

    override fun onContentPaused() {
        // The overlay is re-evaluated on every pause, so it hides again once the network is back;
        // the event is logged only when offline.
        val status = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.visibility = if (status) View.GONE else View.VISIBLE
        if (!status) {
            analytics.logEvent("popup_nointernet")
        }
    }

    override fun onContentScrolled() {}

    override fun onContentExpanded() {}

    override fun onContentRetried() {}

    override fun onContentLoaded() {}

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no ServiceProvider component exists; connectionUtils is lateinit, so
        // setContentItems and onContentPaused depend on this assignment.
        val navigation = getComponent(ServiceProvider::class.java)!!
        connectionUtils = navigation.connectivityChecker
    }

    override fun onDestroyView() {
        // This pairs with the addObserver call in onViewCreated, so the ViewModel stops receiving
        // lifecycle events once the view is gone.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners set up here read viewModel only when clicked, by which time the next
        // statement has assigned it.
        setupUi()
        // The factory lambda runs only when no ViewModel exists yet for this fragment; the !!
        // throws if the argument is missing.
        viewModel = ViewModelProvider(this, ViewModelFactory { WorkoutContentViewModel(requireArguments().getParcelable<LessonScreenData>("WorkoutContentScreenData")!!, pushScreenInteractor, popScreenInteractor) })
            .get(WorkoutContentViewModel::class.java)
        with(viewModel) {
            contentItems.observe(viewLifecycleOwner) { setContentItems(it) }
            booleanEvents.observe(viewLifecycleOwner) {
                viewBinding.tvProgress.visibility = if (it) View.VISIBLE else View.GONE
            }
            lifecycle.addObserver(viewModel)
        }
    }

    private fun setupUi() = with(viewBinding) {
        ivBack.setOnClickListener {
            // Back navigation is delegated to the ViewModel's pop interactor rather than handled
            // by the fragment.
            viewModel.popScreenInteractor.popScreen()
        }
        internetError.close.setOnClickListener {
            // Closing only hides the overlay; the next offline pause shows it again.
            internetError.root.visibility = View.GONE
        }
    }


    private fun setContentItems(
        contents: List<ContentItem>
    ) {
        // Each emission creates a new adapter, so contentAdapter always refers to the list on
        // screen; the lesson status is fixed at NOT_STARTED.
        contentAdapter = ContentAdapter(contents, this, viewLifecycleOwner, prefs.isDebug(), true, CourseLessonStatus.NOT_STARTED, connectionUtils)
        viewBinding.recyclerView.adapter = contentAdapter
    }

    // The workout list's adapter as FragmentInvokeNavigator sets it and WorkoutResultHandler
    // plays a returned video in it; the binding under the name those dispatchers use
    var workoutAdapter: ContentAdapter2? = null
    /**
     * This exposes the same view binding under another name.
     */
    val binding get() = viewBinding
}
