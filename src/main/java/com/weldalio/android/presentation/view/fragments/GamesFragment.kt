/*
 * Shows the training games tab: a two-column grid of lessons from GamesViewModel, plus header
 * buttons for a recommended product, inviting friends and closing the tab. Dependencies arrive in
 * injectDependencies and the view model is built in onViewCreated. onResume then asks the view
 * model to load lessons, which reach showLessons through lessonsLiveData. Lesson taps come back
 * through onLessonProgressSaved, which saves the grid's scroll state before opening the paywall or
 * the lesson detail, so the next showLessons call can restore it.
 */
package com.weldalio.android.presentation.view.fragments

import app.adapter.LessonAdapter4
import app.challenges.ChallengeDetailsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.GamesFragmentBinding
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.RecommendedProductType
import app.base.ViewModelFactory
import app.listeners.GamesViewModelProvider
import app.navigation.OnboardingStep
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import app.interactors.GamesRepositoryHolder
import app.lessondetail.LessonDetailScreenData
import app.listener.ContentActionListener
import app.listener.LessonCompletionListener
import app.navigation.AnimationType
import app.navigation.OnboardingStep as Screen
import app.paywall2.PurchaseScreenData
import app.listeners.BaseScreenFragment
import app.analytics.NetworkMonitor
import com.weldalio.android.presentation.viewmodel.GamesViewModel

class GamesFragment : BaseScreenFragment(R.layout.games_fragment), LessonCompletionListener,
    ContentActionListener {

    val viewBinding by viewBinding(GamesFragmentBinding::bind)
    lateinit var gamesInteractor: GamesRepositoryHolder
    lateinit var viewModel: GamesViewModel
    private lateinit var connectionUtils: NetworkMonitor
    lateinit var coursesInteractor: CoursesInteractor

    /**
     * Pulls the interactors from AppGraph and the connectivity checker from ServiceProvider; the
     * !! makes a missing component throw here rather than at first use.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val component = getComponent(AppGraph::class.java)!!
        gamesInteractor = component.gamesRepositoryHolder
        coursesInteractor = component.coursesInteractor

        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
    }

    /**
     * Relies on onViewCreated having assigned viewModel already, which the fragment lifecycle
     * ensures before onResume; each return to the tab reloads the lessons and logs the screen
     * again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isVisible.value = true
        viewModel.loadLessons()
        analytics.trackAction("screen_training_games")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The redesigned home gets the onboarding background and the full layout, otherwise the
        // empty layout shows; either way exactly one of the two is visible.
        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            viewBinding.lessonsEmpty.visibility = View.GONE
            viewBinding.lessonsFull.visibility = View.VISIBLE
        } else {
            viewBinding.lessonsFull.visibility = View.GONE
            viewBinding.lessonsEmpty.visibility = View.VISIBLE
        }

        // The factory lambda runs only when this fragment has no GamesViewModel yet, so the same
        // instance and its saved scroll state outlive configuration changes.
        viewModel = ViewModelProvider(
            this@GamesFragment,
            ViewModelFactory { GamesViewModelProvider(this).get() as GamesViewModel }
        )[GamesViewModel::class.java]

        viewModel.lessonsLiveData.observe(
            viewLifecycleOwner,
            ::showLessons
        )

        viewModel.isVisible.observe(
            viewLifecycleOwner
        ) { }

        viewModel.recommendedProduct
            .observe(
                viewLifecycleOwner
            ) { }

        viewBinding.header.back.setOnClickListener { onContentShared() }
        viewBinding.inviteButton.setOnClickListener { onContentDownloaded() }
        viewBinding.closeButton.setOnClickListener { onContentSaved() }
    }

    /**
     * Runs on every lessonsLiveData emission and rebuilds the grid with a fresh adapter. Internal
     * lessons are dropped unless the preference allows them, so three lessons with one
     * INTERNAL_LESSON leave two items.
     */
    fun showLessons(lessons: List<LessonItem>) {
        val lessonsToShow = if (prefs.isInternalLessonsEnabled) {
            lessons
        } else {
            lessons.filterNot { it.lessonType == LessonType.INTERNAL_LESSON }
        }
        viewBinding.lessons.apply {
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen.size_12),
                resources.getDimensionPixelSize(R.dimen.size_8),
                resources.getDimensionPixelSize(R.dimen.size_12),
                resources.getDimensionPixelSize(R.dimen.size_40)
            )
            val lessonsAdapter = LessonAdapter4(0, 0, this@GamesFragment, prefs, this@GamesFragment)
            lessonsAdapter.updateItems(lessonsToShow)
            layoutManager = GridLayoutManager(context, 2).apply {
                // Items of view type 2 take one column, all others span the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With view types [1, 2, 2, 2], the first item fills a row, the next two share
                    // a row and the last sits alone in the left column.
                    override fun getSpanSize(position: Int) =
                        if (lessonsAdapter.getItemViewType(position) == 2) {
                            1
                        } else 2
                }
            }
            // The state is applied after the layout manager is replaced but before the adapter is
            // set, so the restored position takes effect once the new items are laid out; a null
            // state leaves the grid at the top.
            viewModel.savedState?.let {
                layoutManager!!.onRestoreInstanceState(it)
            }
            setHasFixedSize(true)
            adapter = lessonsAdapter
        }
    }

    override fun onContentSaved() {
        analytics.trackAction("click_gamesTab_close")
        prefs.closeGamesTab()
    }

    override fun onContentDownloaded() {
        analytics.trackAction("click_gamesTab_invite")
        AppUtils.shareText(
            requireContext(),
            getString(R.string.invite_dialog, "https://links.example/invitefriends")
        )
    }

    /**
     * With a network, setting recommendedProduct to GAMES hands the choice to the view model's
     * observers; without one, the header shows the connection error and no product is requested.
     */
    override fun onContentShared() {
        if (connectionUtils.isNetworkAvailable()) {
            analytics.trackAction("click_gamesTab_product")
            viewModel.recommendedProduct.value = RecommendedProductType.GAMES
        } else {
            viewBinding.header.title.text = getString(R.string.recommended_connection_error)
            viewBinding.header.internetError.visibility = View.VISIBLE
            analytics.trackAction("popup_nointernet")
        }
    }

    override fun onLessonRetry() {
    }

    override fun onLessonReset() {
    }

    override fun onLessonCompleteShown() {
    }

    override fun onLessonError() {
    }

    override fun onLessonNext() {
    }

    override fun onProgressChanged(progress: Int, duration: Int) {
    }

    /**
     * The analytics ID falls back to the numeric lessonId when analytic is null. Scroll state is
     * saved first so showLessons can restore it on return. A paid lesson under the redesigned home
     * opens the paywall and stops there; free lessons, or any lesson under the old home, open the
     * lesson detail with value passed as topicId.
     */
    override fun onLessonProgressSaved(lessonItem: LessonItem, value: Int, duration: Int, vol: Int) {
        analytics.trackScreen(
            "click_training_game",
            mapOf("ID" to (lessonItem.analytic ?: lessonItem.lessonId.toString()))
        )
        viewModel.saveState(viewBinding.lessons)
        if (!lessonItem.isFree && isHomeRedesignV2()) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.PAYWALL,
                PurchaseScreenData("games"),
                AnimationType.SLIDE
            )
            return
        }
        pushScreenInteractor.openScreen(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(lessonItem = lessonItem, courseId = lessonItem.courseId, topicId = value, source = "game")
        )
    }
}
