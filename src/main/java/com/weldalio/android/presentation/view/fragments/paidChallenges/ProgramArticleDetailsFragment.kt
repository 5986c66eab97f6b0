/*
 * Shows a program article's content list, opens videos full screen, and shows an offline panel
 * when there is no network. After injection, onViewCreated gets the view model through a factory
 * and registers it on the fragment's own lifecycle. It also observes contentItems on the view
 * lifecycle and sets click listeners. Of the LessonContentListener callbacks, only video click,
 * pause and expand do anything. A video click records the position and launches an activity whose
 * result goes to VideoResultCallback.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import app.challenges.ProgramArticleDetailsViewModel
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.challenges.ArgumentSupplier
import app.challenges.ArticleDetailsConsumer
import app.challenges.ProgramArticleLoadDataCoroutine
import app.adapter.ContentAdapter
import app.challenges.VideoResultCallback
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramArticleDetailFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.paywall.ViewModelFactory as ArticleViewModelCreator
import app.challenges.ProgramArticleContentSetter
import app.paywall.MultiClickListener
import app.paywall.ViewClickListener
import app.interactors.PaidChallengeItemStatusUpdater
import app.listener.LessonContentListener
import app.listeners.BaseScreenFragment
import app.analytics.NetworkMonitor
import by.kirich1409.viewbindingdelegate.viewBinding

class ProgramArticleDetailsFragment : BaseScreenFragment(R.layout.program_article_detail_fragment), LessonContentListener {

    lateinit var viewModelArticle: ProgramArticleDetailsViewModel
    lateinit var paidChallengesRepository: PaidChallengeItemStatusUpdater
    lateinit var connectionUtils: NetworkMonitor
    override fun injectDependencies() {
        super.injectDependencies()
        // The network checker comes from ServiceProvider. The status updater comes from AppGraph,
        // and the !! on either throws if its component is absent.
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        val appGraph = getComponent(AppGraph::class.java)!!
        paidChallengesRepository = appGraph.paidChallengeItemStatusUpdater
    }

    val viewBinding: ProgramArticleDetailFragmentBinding by viewBinding(ProgramArticleDetailsFragmentBinder())
    val articleArgs by lazy(ArgumentSupplier(0, this))

    var savedRecyclerState: Parcelable? = null
    /**
     * Nullable and not assigned in this class, so it is null unless set from outside.
     */
    var adapter: ContentAdapter? = null

    override fun onLessonSelected(lessonItem: LessonItem) {}

    /**
     * The position is stored on the view model, which outlives the view, before the full-screen
     * activity starts.
     */
    override fun onVideoClicked(contentItem: VideoContentItem, position: Int) {
        viewModelArticle.currentPosition = position
        val intent = VideoFullScreenActivity.createIntent(
            requireContext(),
            contentItem
        )
        lessonsAdapterLauncher.launch(intent)
    }
    /**
     * As a property initializer, this registration runs when the fragment is constructed. That
     * meets the Activity Result API's rule that registration happen before the fragment is
     * created, even though it is declared below its use.
     */
    private val lessonsAdapterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VideoResultCallback(this))

    override fun onForumClicked(value: ForumLessonContentItem) {}

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onContentRetried() {}

    /**
     * Shows the error panel when offline and hides it when online. The event is logged once for
     * each pause made while offline.
     */
    override fun onContentPaused() {
        val isConnected = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.isVisible = !isConnected
        if (!isConnected) {
            analytics.logEvent("popup_nointernet")
        }
    }

    override fun onContentPlayed() {}

    override fun onContentExpanded() {
        // Hands the view model a lambda that builds a ProgramArticleLoadDataCoroutine for it and
        // invokes it. When and where that runs is up to doWork.
        viewModelArticle.doWork { ProgramArticleLoadDataCoroutine(viewModelArticle)() }
    }

    override fun onContentScrolled() {}

    override fun onContentLoaded() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the view model from the same fragment lifecycle that onViewCreated added it to.
        lifecycle.removeObserver(viewModelArticle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ViewModelFactory(
            { ArticleViewModelCreator(this, 1).get() as ProgramArticleDetailsViewModel },
            ArticleDetailsConsumer()
        )
        viewModelArticle = ViewModelProvider(this, viewModelFactory)[ProgramArticleDetailsViewModel::class.java]
        // Uses the fragment's lifecycle rather than viewLifecycleOwner, and addObserver brings the
        // view model up to that lifecycle's current state.
        lifecycle.addObserver(viewModelArticle)

        // Each emission builds a new ProgramArticleContentSetter bound to this fragment and
        // applies it to the items.
        viewModelArticle.contentItems.observe(
            viewLifecycleOwner,
            { ProgramArticleContentSetter(this@ProgramArticleDetailsFragment)(it) }
        )

        viewBinding.button.setOnClickListener(ViewClickListener(this, 1))
        // The retry button inside the included error layout gets its own listener, also bound to
        // this fragment.
        viewBinding.internetError.retryButton.setOnClickListener(MultiClickListener(1, this))
    }

}
