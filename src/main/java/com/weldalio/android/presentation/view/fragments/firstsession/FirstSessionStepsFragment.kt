/*
 * Shows the first-session steps as ViewPager pages with tab indicators. The view model is built
 * from the screen args, the navigation interactors, analytics and appRouter. Its steps list
 * rebuilds the pager adapter and page callback, and its selectedStep value moves the pager. The
 * fragment is the LessonContentListener for the pages: a video tap opens VideoFullScreenActivity
 * and keeps the tapped index in selectedIndex, and a pause while offline shows a snackbar.
 * appRouter and connectionUtils are set in injectDependencies and must exist before the factory
 * and observer use them.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.dogbehaviour.FragmentClickListener2
import app.ui.dogbehaviour.FragmentCloseClickListener
import app.ui.dogbehaviour.ViewModelConsumer
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSessionStepsFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.showSnackbar
import app.firstsession.FirstSessionStepsScreenData
import app.firstsession.StepsPageChangeCallback
import app.firstsession.StepsResultListener
import app.interactors.FirstSessionLessonInteractor
import app.listener.LessonContentListener
import app.firstsession.FirstSessionStepsAdapter
import app.firstsession.FirstSessionStepsArgsProvider
import app.firstsession.FirstSessionStepsViewModel
import app.analytics.NetworkMonitor
import app.base.ViewModelFactory

class FirstSessionStepsFragment : BaseScreenFragment(R.layout.first_session_steps_fragment),
    LessonContentListener {

    val viewBinding by viewBinding(FirstSessionStepsFragmentBinding::bind)

    /**
     * FirstSessionStepsArgsProvider serves as the lazy initializer, so the args are produced on
     * first access and then cached.
     */
    private val screenArgs by lazy(FirstSessionStepsArgsProvider(this))

    var pagerAdapter: FirstSessionStepsAdapter? = null
    lateinit var viewModel: FirstSessionStepsViewModel

    private lateinit var appRouter: FirstSessionLessonInteractor
    lateinit var connectionUtils: NetworkMonitor

    var currentHolder: RecyclerView.ViewHolder? = null
    /**
     * Set by onVideoClicked before the launch; the result listener receives this fragment.
     */
    var selectedIndex: Int = 0

    /**
     * Result handling is delegated to StepsResultListener, which holds this fragment. It is
     * registered at field initialisation, as registerForActivityResult requires.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StepsResultListener(this))

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({
                // ViewModelProvider calls this lambda only when no view model is stored for this
                // fragment yet, so a recreated view reuses the existing instance. The cast of
                // screenArgs fails if the args are another type.
                FirstSessionStepsViewModel(screenArgs as FirstSessionStepsScreenData, popScreenInteractor, pushScreenInteractor, analytics, appRouter)
            }, ViewModelConsumer(1))
        )[FirstSessionStepsViewModel::class.java]

        viewModel.steps.observe(viewLifecycleOwner) { steps ->
            pagerAdapter = FirstSessionStepsAdapter(viewLifecycleOwner, steps, this, connectionUtils, false)
            viewBinding.viewPager.adapter = pagerAdapter
            viewBinding.viewPager.registerOnPageChangeCallback(StepsPageChangeCallback(steps, this))
            TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager
            ) { _, _ -> }.attach()
        }
        viewModel.selectedStep.observe(viewLifecycleOwner) {
            // Moves to the step index with a smooth scroll.
            viewBinding.viewPager.setCurrentItem(it, true)
        }
        viewBinding.btnPlay.setOnClickListener(FragmentClickListener2(this, 1))
        viewBinding.ivClose.setOnClickListener(FragmentCloseClickListener(this, 1))
        lifecycle.addObserver(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()

        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        connectionUtils = serviceProvider.connectivityChecker

        val appGraph = getComponent(AppGraph::class.java)!!
        appRouter = appGraph.firstSessionLessonInteractor
    }

    override fun onContentPlayed() {}

    override fun onContentPaused() {
        // Only the offline case is handled; when the network is available, nothing happens.
        if (!connectionUtils.isNetworkAvailable()) {
            showSnackbar(viewBinding.tabLayout, getString(R.string.to_play_video))
            analytics.trackAction("popup_nointernet")
        }
    }

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onContentExpanded() {}

    override fun onContentRetried() {}

    override fun onContentScrolled() {}

    override fun onVideoClicked(contentItem: VideoContentItem, index: Int) {
        selectedIndex = index
        val intent = VideoFullScreenActivity.IntentBuilder.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onForumClicked(value: ForumLessonContentItem) {}

    override fun onPurchaseRequested() {
        // A purchase request goes through the view model's popScreenInteractor rather than the
        // fragment's own.
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onContentLoaded() {}

    override fun onLessonSelected(lessonItem: LessonItem) {}
}
