/*
 * Shows the detail screen for one health-care item and acts as the listener for its content list.
 * The screen parameters are read lazily from the fragment. onViewCreated logs a screen event named
 * after the item id, then builds a HealthCareDetailViewModel for the item, observes its content
 * LiveData and only then calls loadData. Content callbacks drive the rest: a video tap stores its
 * index on the view model and starts a full-screen activity through a launcher registered at
 * construction, onContentPlayed opens the PAYWALL screen, and onContentPaused shows or hides the
 * no-internet overlay. injectDependencies must have run before onContentPaused uses
 * connectionUtils.
 */
package com.weldalio.android.presentation.view.fragments.healthcaredetail

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LessonDetailFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.listener.LessonContentListener as ContentProxy
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor as ConnectionUtils
import app.analytics.ResourceProvider
import app.di.ServiceProvider
import app.clicks.HealthCareDetailScreenData
import app.clicks.ArgumentsProvider
import app.clicks.AdapterSetupFunction
import app.clicks.FunctionObserver
import app.clicks.VideoActivityResultCallback
import app.clicks.HealthCareDetailViewModel
import app.adapter.ContentAdapter as ContentInteractor
import app.paywall2.PurchaseScreenData as HealthCareLessonFragmentArgs
import app.navigation.AnimationType as TransitionType
import app.navigation.OnboardingStep as ScreenKey
import app.base.ViewModelFactory

class HealthCareDetailFragment : BaseScreenFragment(R.layout.lesson_detail_fragment), ContentProxy {

    /**
     * Assigned in onViewCreated, so onVideoClicked, which writes to it, only works once the view
     * has been created.
     */
    lateinit var viewModel: HealthCareDetailViewModel

    lateinit var contentInteractor: ContentInteractor

    lateinit var connectionUtils: ConnectionUtils

    lateinit var resourceManager: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // getComponent is called once per field, and the !! throws a NullPointerException if no
        // ServiceProvider component is returned.
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VideoActivityResultCallback(this))

    /**
     * Lazy, so the arguments are read on first use rather than at construction; the cast throws
     * ClassCastException if the result is not HealthCareDetailScreenData.
     */
    private val screenParams by lazy {
        ArgumentsProvider(0, this).invoke() as HealthCareDetailScreenData
    }

    val viewBinding by viewBinding(LessonDetailFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ids "1" to "7" map to fixed names and any other id passes through unchanged: id "3" logs
        // "screen_health_ear", and id "12" logs "screen_health_12".
        val health = when (val cluster = screenParams.healthCareItem.id) {

            "1" -> "vaccination"
            "2" -> "teeth"
            "3" -> "ear"
            "4" -> "nail"
            "5" -> "eye"
            "6" -> "checkup"
            "7" -> "deworming"
            else -> cluster

        }

        analytics.logEvent("screen_health_" + health, mapOf("ID" to screenParams.healthCareItem.id))


        // ViewModelProvider returns the stored instance after a configuration change, so the
        // factory lambda runs only when no view model exists yet for this fragment.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                { HealthCareDetailViewModel(screenParams.healthCareItem) },
                null
            )
        )[HealthCareDetailViewModel::class.java]

        viewBinding.lessonTitle.text = screenParams.healthCareItem.title
        viewBinding.title.text = screenParams.healthCareItem.title

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and the observer is registered again when the view is re-created.
        viewModel.contentLiveData.observe(viewLifecycleOwner, FunctionObserver(AdapterSetupFunction(0, this)))
        viewModel.loadData()


        viewBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        viewBinding.newToolbarCentered.setOnClickListener {
            viewBinding.lessonContent.scrollToPosition(0)
        }

        // The retry button on the no-internet overlay leaves the screen through navigateUp.
        viewBinding.internetError.retryButton.setOnClickListener {
            findNavController().navigateUp()
        }

       // Each branch sets all three views, so the toolbar variant shown depends only on the flag
       // and not on the views' earlier state.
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

    override fun onLessonSelected(content: LessonItem) {
    }

    override fun onVideoClicked(
        content: VideoContentItem,
        index: Int
    ) {
        // The index is stored on the view model, which outlives the full-screen activity round
        // trip, before the launch.
        viewModel.selectedIndex = index

        // apply makes the context the receiver, so this inside createIntent refers to the context.
        requireContext().apply {
            videoLauncher.launch(
                VideoFullScreenActivity.createIntent(
                    this,
                    content
                )
            )
        }
    }

    override fun onForumClicked(content: ForumLessonContentItem) {
    }

    override fun onContentPlayed() {
        val args = HealthCareLessonFragmentArgs(
            from = "HealthCare"
        )
        // Opens the PAYWALL screen with a SLIDE transition and passes "HealthCare" as the from
        // value.
        pushScreenInteractor.openScreenWithAnimation(ScreenKey.PAYWALL, args, TransitionType.SLIDE)
    }

    override fun onContentPaused() {
        // The click event is logged first. The overlay is then hidden when a network is available
        // and shown when none is, and popup_nointernet is logged only in the offline case.
        analytics.logEvent(
            "click_kb_healthCare_article_play",
            mapOf("ID" to screenParams.healthCareItem.id)
        )

        val connected = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.isGone = connected
        if (!connected) {
            analytics.logEvent("popup_nointernet")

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

    override fun onLinkClicked(item: LinkContentItem) {
    }


    // The Java click listeners (app.clicks) read the screen's binding and its delegated-property table.
    fun getBinding() = viewBinding

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
