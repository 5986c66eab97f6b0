/*
 * Shows a challenge's detail screen from the LessonKeyItem in the fragment arguments, logging a
 * screen event and building a ChallengeDetailViewModel from its lessonDetail. The view model's
 * contentItems fill the content list through FragmentCallbackFunction with kind 2. Its pairEvents
 * navigate to evmeLorFragment with an EvmeLorScreenData built from the pair. The list reports back
 * through LessonContentListener: a video click stores the position and opens full-screen playback,
 * expanding content opens the photo picker sheet, and pausing checks connectivity. A UCrop result
 * sets pairEvents, which triggers that navigation.
 */
package com.weldalio.android.presentation.view.fragments.challengedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.listeners.ImageCaptureFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import challengedetail.LessonKeyItem as ChallengeDetailScreenData
import challengedetail.ChallengeDetailViewModel
import challengedetail.LoadDataConsumer as ChallengeDetailViewModelInitializer
import app.evmelor.EvmeLorScreenData
import com.weldalio.android.R
import com.weldalio.android.databinding.LessonDetailFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import com.yalantis.ucrop.UCrop
import content.ArticleContentDialog
import app.di.AppGraph
import app.di.ServiceProvider
import app.referral.PhotoPickerSheet
import app.listener.LessonContentListener
import app.analytics.NetworkMonitor
import app.helpers.AppUtils
import app.base.ViewModelFactory
import app.adapter.ContentAdapter
import app.challenges.FragmentCallbackFunction

class ChallengeDetailFragment : ImageCaptureFragment(R.layout.lesson_detail_fragment), LessonContentListener {

    /**
     * Set in injectDependencies from ServiceProvider's connectivityChecker; onContentPaused reads
     * it, so injection must come before any pause callback.
     */
    lateinit var connectionUtils: NetworkMonitor

    /**
     * Read lazily on first use; it throws if the arguments hold no parcelable under ARG_DATA.
     */
    val args: ChallengeDetailScreenData by lazy {
        arguments?.getParcelable(ARG_DATA)!!
    }

    private val viewBinding by viewBinding(LessonDetailFragmentBinding::bind)

    /** The view binding, for the shared content-list callback (app.challenges). */
    val binding: LessonDetailFragmentBinding get() = viewBinding

    /** The challenge's content list, built by FragmentCallbackFunction's content kind. */
    var contentAdapter: ContentAdapter? = null

    lateinit var viewModel: ChallengeDetailViewModel

    /**
     * Kept so that onContentExpanded can dismiss the earlier sheet before it shows a new one,
     * leaving at most one from this field on screen.
     */
    private var bottomSheet: PhotoPickerSheet? = null

    var dialog: ArticleContentDialog? = null

    /**
     * The result callback is empty; the launcher is registered at construction because
     * activity-result registration must happen before the fragment starts.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun injectDependencies() {
        super.injectDependencies()
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the challenge has no analytic id, since the id is forced non-null here.
        analytics.trackEvent(
            "screen_challenge_details",
            mapOf(
                "user" to if (prefs.isFree()) "free" else "paid",
                "challengeID" to args.lessonDetail.analytic!!
            )
        )
        // The factory builds the view model from this challenge's lessonDetail; ViewModelProvider
        // reuses an existing instance for this fragment, so the lambda runs only when none exists
        // yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({ ChallengeDetailViewModel(args.lessonDetail) }, ChallengeDetailViewModelInitializer())
        )[ChallengeDetailViewModel::class.java]
        viewBinding.lessonTitle.text = getString(R.string.challenge)

        viewModel.contentItems.observe(viewLifecycleOwner, {
            FragmentCallbackFunction(this, 2)(it)
        })
        // Each pair becomes EvmeLorScreenData(first, second) under SCREEN_KEY, the key that
        // EvmeLorFragment reads its args from.
        viewModel.pairEvents.observe(viewLifecycleOwner, {
            findNavController().navigate(
                R.id.evmeLorFragment,
                bundleOf(EvmeLorScreenData.SCREEN_KEY to EvmeLorScreenData(it.first, it.second))
            )
        })

        viewBinding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Hides the no-internet banner that onContentPaused shows.
        viewBinding.internetError.close.setOnClickListener {
            viewBinding.internetError.root.isVisible = false
        }
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
    }

    override fun onLinkClicked(value: LinkContentItem) {
    }

    override fun onVideoClicked(contentItem: VideoContentItem, position: Int) {
        // Stores the tapped item's list position in the view model before launching, so it
        // outlasts the trip to the full-screen activity.
        viewModel.progress = position
        activityLauncher.launch(VideoFullScreenActivity.createIntent(requireContext(), contentItem))
    }

    override fun onForumClicked(value: ForumLessonContentItem) {
    }

    override fun onContentExpanded() {
        bottomSheet?.dismiss()
        bottomSheet = PhotoPickerSheet()
        bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
    }

    override fun onContentLoaded() {
    }

    override fun onContentPlayed() {
    }

    override fun onContentPaused() {
        // The banner follows each check: it is shown when offline and hidden when online. The
        // popup action is logged only when offline, but click_play is logged either way.
        val connectionAvailable = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.isVisible = !connectionAvailable
        if (!connectionAvailable) {
            analytics.trackAction("popup_nointernet")
        }
        analytics.trackEvent(
            "click_play",
            mapOf(
                "course" to AppUtils.getCourseKey(args.lessonDetail.courseId),
                "lesson" to (args.lessonDetail.analytic ?: args.lessonDetail.lessonId.toString())
            )
        )
    }

    override fun onContentRetried() {
    }

    override fun onContentScrolled() {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK combined with UCrop.REQUEST_CROP is handled, and other codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                UCrop.REQUEST_CROP -> handleCropResult(data)
            }
        }
    }

    private fun handleCropResult(result: Intent?) {
        // Setting pairEvents feeds the observer in onViewCreated, which navigates to
        // evmeLorFragment. For example, analytic "c12" gives the pair ("c12_android", the uri
        // text).
        val uri = if (result != null) UCrop.getOutput(result) else null
        viewModel.pairEvents.value = viewModel.lessonItem.analytic + "_android" to uri.toString()
    }

    companion object {
        /** The arguments key a LessonKeyItem is read under, as OnboardingScreenDataProvider reads it. */
        const val ARG_DATA = "ChallengeDetailScreenData"
    }
}
