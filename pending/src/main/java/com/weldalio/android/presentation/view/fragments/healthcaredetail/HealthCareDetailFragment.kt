package com.weldalio.android.presentation.view.fragments.healthcaredetail

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.ViewBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LessonDetailFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import content.ContentProxy
import app.analytics.AnalyticsTracker
import core.ConnectionUtils
import di.UtilsComponent
import healthcare.HealthCareDetailScreenParams
import app.clicks.HealthCareDetailViewModel
import interactor.ContentInteractor
import paywall.HealthCareLessonFragmentArgs
import router.ScreenKey
import router.TransitionType
import app.base.ViewModelFactory

/**
 * Lesson screen for one health-care cluster. It is the ContentProxy for HealthCareDetailAdapter,
 * so the adapter's item callbacks land here.
 */
class HealthCareDetailFragment : ViewBindingFragment(R.layout.lesson_detail_fragment), ContentProxy {

    lateinit var viewModel: HealthCareDetailViewModel

    lateinit var contentInteractor: ContentInteractor

    lateinit var connectionUtils: ConnectionUtils

    lateinit var analyticsTracker: AnalyticsTracker

    override fun injectDependencies() {
        super.injectDependencies()
        connectionUtils = getComponent(UtilsComponent::class.java)!!.resourceManager
        analyticsTracker = getComponent(UtilsComponent::class.java)!!.trainingRepository
    }

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. The callback returns early when the result has no
     * extras or the extras cannot be parsed.
     */
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val extras = result.data?.extras ?: return@registerForActivityResult
        val data = VideoFullScreenActivity.IntentBuilder.resultFromExtras(extras)
            ?: return@registerForActivityResult
        // Only the first value of the returned pair is kept: whether the video should resume
        // playing once back on this screen.
        viewModel.videoWillPlayWhenReady = data.first
    }

    /**
     * Lazy, so the arguments are read on first use in onViewCreated and not while the fragment is
     * constructed.
     */
    private val screenParams by lazy {
        HealthCareDetailScreenParams.fromBundle(requireArguments())
    }

    private val viewBinding by viewBinding(LessonDetailFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps a numeric cluster id to the analytics event suffix. For example, "3" gives
        // "screen_health_ear". Unknown ids pass through unchanged, so "12" gives
        // "screen_health_12". The ID parameter always carries the raw cluster.
        val health = when (val cluster = screenParams.trainingItem.cluster) {

            "1" -> "vaccination"
            "2" -> "teeth"
            "3" -> "ear"
            "4" -> "nail"
            "5" -> "eye"
            "6" -> "checkup"
            "7" -> "deworming"
            else -> cluster

        }

        analytics.logEvent("screen_health_" + health, mapOf("ID" to screenParams.trainingItem.cluster))


        // The factory lambda runs only when no ViewModel exists for this fragment yet. After a
        // configuration change, the existing instance and its original screenParams are reused.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                { HealthCareDetailViewModel(screenParams, contentInteractor) },
                { }
            )
        )[HealthCareDetailViewModel::class.java]

        viewBinding.lessonTitle.text = screenParams.trainingItem.clusterName
        viewBinding.title.text = screenParams.trainingItem.clusterName

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed. A new
        // adapter is built for every emitted list.
        viewModel.lesson.observe(viewLifecycleOwner) { items ->
            viewBinding.lessonContent.adapter = HealthCareDetailAdapter(items, this)
        }


        viewBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        viewBinding.newToolbarCentered.setOnClickListener {
            viewBinding.lessonContent.scrollToPosition(0)
        }

        viewBinding.internetError.retryButton.setOnClickListener {
            findNavController().navigateUp()
        }

       // Exactly one header style is shown: either the toolbar, or the module title together with
       // the back button.
       if (isHomeRedesignV2()) {
            viewBinding.lessonTitle.isVisible = false
            viewBinding.ivBack.isVisible = false
            viewBinding.newToolbarCentered.isVisible = true
        } else {
            viewBinding.newToolbarCentered.isVisible = false
            viewBinding.lessonTitle.isVisible = true
            viewBinding.ivBack.isVisible = true
        }


    }

    override fun onLessonSelected(lessonItem: LessonItem) {
    }

    override fun onVideoClicked(
        contentItem: VideoContentItem,
        mediaIndex: Int
    ) {
        // Stored before launching so the index is still available after returning from full
        // screen.
        viewModel.cachedVideoIndex = mediaIndex

        requireContext().apply {
            videoLauncher.launch(
                VideoFullScreenActivity.IntentBuilder.createIntent(
                    this,
                    contentItem
                )
            )
        }
    }

    override fun onForumClicked(value: ForumLessonContentItem) {
    }

    override fun onContentPlayed() {
        val args = HealthCareLessonFragmentArgs(
            appsFlyerCategory = "HealthCare"
        )
        screenRouter.navigate(ScreenKey.PAYWALL, args, TransitionType.SLIDE)
    }

    override fun onContentPaused() {
        analytics.logEvent(
            "click_kb_healthCare_article_play",
            mapOf("ID" to screenParams.trainingItem.cluster)
        )

        val connected = connectionUtils.isNetworkAvailable()
        // The error overlay is shown only while offline. The no-internet event is logged only in
        // that case.
        viewBinding.internetError.root.isGone = connected
        if (!connected) {
            analytics.logSimpleEvent("popup_nointernet")

        }
    }

    override fun onContentExpanded() {

    }

    override fun onContentScrolled() {
    }

    override fun onContentLoaded() {

    }

    override fun onContentRetried() {
    }

    override fun onLinkClicked(value: LinkContentItem) {
    }

}
