/*
 * Shows the training course list without tabs and routes each tap on it to another screen, a
 * dialog, an activity or the paywall. onViewCreated builds the TrainingViewModel from the
 * interactors set in injectDependencies, subscribes handlers here to its LiveData streams and
 * attaches a CourseListAdapter whose callbacks lead back into these handlers. The handlers either
 * call back into the view model or go through openScreen, which stores the list's scroll state in
 * viewModel.savedLayoutState first, so a rebuilt view shows the list where it was left.
 * injectDependencies has to run before onViewCreated, because the view model factory reads the
 * fields it sets.
 */
package com.weldalio.android.presentation.view.fragments

import app.adapter.CourseListAdapter
import app.analytics.ResourceProvider
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.TrainingWithoutTabsFragmentBinding
import com.weldalio.android.models.domain.CourseDataContainer
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.listeners.BaseScreenFragment
import app.viewmodel.TrainingViewModel
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment

class TrainingWithoutTabsFragment : BaseScreenFragment(R.layout.training_without_tabs_fragment) {

    /**
     * Scoped to this fragment through ViewModelProvider, so the instance and its savedLayoutState
     * outlive a destroyed view; each onViewCreated assigns the same retained instance again.
     */
    lateinit var viewModel: TrainingViewModel

    lateinit var trainingsComponent: CoursesInteractor

    lateinit var analyticsComponent: ResourceProvider

    lateinit var preferencesComponent: ExperimentsInteractor

    /**
     * Held by the fragment rather than the view, so it is built once and reattached to each new
     * RecyclerView, keeping its list data across view recreation.
     */
    var trainingsAdapter: CourseListAdapter? = null

    /**
     * Each !! throws if that component is not available; these lateinit fields must be set before
     * onViewCreated passes them to the view model factory.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        trainingsComponent = getComponent<AppGraph>()!!.coursesInteractor
        analyticsComponent = getComponent<ServiceProvider>()!!.resourceManager
        preferencesComponent = getComponent<AppGraph>()!!.experimentsInteractor
    }

    val viewBinding by viewBinding(TrainingWithoutTabsFragmentBinding::bind)

    override fun onResume() {
        super.onResume()

        // Fails early when the view model has not been created yet.
        viewModel
    }

    override fun onDestroyView() {
        // The retained adapter is attached again in onViewCreated.
        viewBinding.trainings.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent("screen_training", emptyMap())

        // The factory lambda runs only when no TrainingViewModel is stored for this fragment yet;
        // after a view rebuild the existing instance is returned.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { TrainingViewModel(trainingsComponent, prefs, analyticsComponent, preferencesComponent) }
        )[TrainingViewModel::class]

        // Every subscription is tied to viewLifecycleOwner, so it ends with the view and is made
        // again on the next onViewCreated.
        viewModel.titleState.observe(viewLifecycleOwner, ::handleProShowState)
        viewModel.booleanEvents.observe(viewLifecycleOwner, ::handleCompleteState)
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::handleNavigation)
        viewModel.courseClicks.observe(viewLifecycleOwner, ::courseClicks)
        viewModel.listUpdates.observe(viewLifecycleOwner, ::listUpdates)
        viewModel.exploreActions.observe(viewLifecycleOwner, ::exploreActions)
        viewModel.challengeEvents.observe(viewLifecycleOwner, ::handleChallengeEvent)
        // The view model loads the courses on each start of the view, as on the training tab
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        if (trainingsAdapter == null) {
            trainingsAdapter = CourseListAdapter(
                ArrayList(),
                prefs,
                viewModel.scrollStateHolder,
                ListenerAction(::editClick),
                TrainingActionClickListener(::actionItemClick),
                ListenerSeeAllContainer(::actionSeeAllTrainings),
                ListenerStateChanges(::handleStateChanges),
                CourseListAdapter.ListenerClickFreeExercise(::clickFreeExercise),
                isHomeRedesignV2()
            )
        }
        with(viewBinding.trainings) {
            layoutManager = LinearLayoutManager(context)
            // Restoring before the adapter is attached lets the layout manager apply the saved
            // position on its first layout; openScreen stored this state, so coming back returns
            // to the same scroll position.
            if (viewModel.savedLayoutState != null) {
                viewBinding.trainings.layoutManager!!.onRestoreInstanceState(viewModel.savedLayoutState)
            }
            setHasFixedSize(true)
            // With no item animator, the clear-and-refill in listUpdates does not animate every
            // row.
            itemAnimator = null
            adapter = trainingsAdapter
        }

        viewBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        // Opens the same toggle screen as the content toggle item in the list.
        viewBinding.ivCloseV2.setOnClickListener {
            openScreen(
                TrainingToggleFragment(),
                true,
                viewModel.savedLayoutState
            )
        }

        // The redesign flag picks one toolbar: the centered new one, or the title with its back
        // button.
        val isActiveRedesignV2 = isHomeRedesignV2()
        viewBinding.title.isVisible = !isActiveRedesignV2
        viewBinding.ivBack.isVisible = !isActiveRedesignV2
        viewBinding.newToolbarCentered.isVisible = isActiveRedesignV2
    }

    /**
     * The current scroll state also goes into the edit screen's arguments; openScreen then stores
     * it in the view model as well.
     */
    private fun editClick(data: Action) {
        openScreen(
            ProfileAddEditScreen.forEdit(
                data,
                viewBinding.trainings.layoutManager?.onSaveInstanceState()
            )
        )
    }

    private fun actionItemClick(action: TrainingOrToggleAction) {
        when (action) {
            is TrainingOrToggleAction.Training -> openTraining(action.trainingViewItem.currentIndex)
            is TrainingOrToggleAction.ShowContentToggle -> openToggle()
        }
    }

    private fun openToggle() {
        openScreen(
            TrainingToggleFragment(),
            true,
            viewModel.savedLayoutState
        )
    }

    /**
     * A pro container must be CourseDataContainer.Pro or the cast throws ClassCastException. Its
     * category picks one of four screens, and any other category opens nothing. A non-pro
     * container shows the paywall instead.
     */
    private fun actionSeeAllTrainings(trainingViewItem: CourseDataContainer) {
        when {
            trainingViewItem.isPro -> {
                val trainingViewItemContainer = trainingViewItem as CourseDataContainer.Pro
                when (trainingViewItemContainer.trainingsCategory) {
                    TrainingItemRouter.BASIC_TRAINING -> openScreen(
                        BasicCoursesFragment(),
                        true,
                        viewModel.savedLayoutState
                    )
                    TrainingItemRouter.LIFE_HACKS -> openScreen(
                        TricksFragment(),
                        true,
                        viewModel.savedLayoutState
                    )
                    TrainingItemRouter.ADDITIONAL_TRAINING -> openScreen(
                        AdditionalCoursesFragment(),
                        true,
                        viewModel.savedLayoutState
                    )
                    TrainingItemRouter.HEALTHY_CHALLENGES -> openScreen(
                        HealthyChallengesFragment(),
                        true,
                        viewModel.savedLayoutState
                    )
                }
            }
            else -> {
                UserOperationsHelper(this).showPaywall(PaywallTrainingActionParams())
            }
        }
    }

    /**
     * The unlock is logged and reported before the free training screen for that exercise opens.
     */
    private fun clickFreeExercise(freeExerciseContainer: Exercise) {
        analytics.logFreeTrainingUnlock(freeExerciseContainer)
        FreeTrainingEvent.getInstance().onFreeTrainingOpen(freeExerciseContainer)

        openScreen(
            FreeTrainingFragment.newInstance(
                freeExerciseContainer
            ),
            true
        )
    }

    private fun handleProShowState(hasPro: Boolean) {
        if (hasPro) viewModel.loadPurchases()
    }

    private fun handleCompleteState(isCompleted: Boolean) {
        if (isCompleted) viewModel.updateCoursesInfo()
    }

    private fun editProfileAction(action: Action) {
        openScreen(ProfileAddEditScreen.forEdit(action, viewBinding.trainings.layoutManager?.onSaveInstanceState()))
    }

    private fun actionEditProfileClick(data: Action) {
        editProfileAction(data)
    }

    /**
     * Pro exercises open their overview only with access, and only from inside the hasChallenge
     * callback with the flag it passes. Without access the paywall opens with isAccessPro. Other
     * pro courses open directly. For non-pro courses challenge info comes first, then the
     * no-challenge dialog, and otherwise exercises open with hasChallenge false. For example,
     * isPro false, isShowChallengeInfo false and isShowNoChallengeState true opens the dialog.
     */
    private fun courseClicks(data: CourseDataContainer.Course) {
        if (data.isPro) {
            if (data.isExercise) {
                if (data.hasAccess) {
                    viewModel.hasChallenge(data) { hasChallenge ->
                        openScreen(CourseOverviewFragment.newInstance(data.course, hasChallenge))
                    }
                } else {
                    openPaywall(data.isAccessPro)
                }
            } else {
                openScreen(CourseOverviewFragment.newInstance(data.course))
            }
        } else {
            if (data.isShowChallengeInfo) {
                openScreen(ChallengeDetailFragment())
            } else if (data.isShowNoChallengeState) {
                showNewChallengeDialog(data)
            } else {
                if (data.isExercise) {
                    openScreen(CourseOverviewFragment.newInstance(data.course, false))
                } else {
                    openScreen(CourseOverviewFragment.newInstance(data.course))
                }
            }
        }
    }

    private fun showNewChallengeDialog(data: CourseDataContainer.Course) {
        // Nothing opens when the course has no title, although the dialog is built from the whole
        // container.
        data.title?.let { title ->
            openScreen(
                NoChallengeInfoDialog.newInstance(
                    data
                )
            )
        }
    }

    /**
     * Rebuilds the whole list from activeActions and keeps the view still. It records the first
     * visible row and how far its top sits from the content top, refills the adapter, then scrolls
     * back to that row and offset. For example, a row at top -30 with no decoration or padding
     * gives offset -30, so it stays 30 px scrolled off. If the row's view is not found, the offset
     * is 0.
     */
    private fun listUpdates(update: Unit) {
        val itemPosition =
            (viewBinding.trainings.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val item =
            (viewBinding.trainings.layoutManager as LinearLayoutManager).findViewByPosition(
                itemPosition
            )
        val offset = if (item != null) {
            item.top -
                    (viewBinding.trainings.getLayoutManager() as LinearLayoutManager).getTopDecorationHeight(item) -
                    viewBinding.trainings.paddingTop
        } else {
            0
        }

        trainingsAdapter?.clearList()
        // With no activeActions value, the list stays empty after clearList.
        viewModel.activeActions.value?.items?.let {
            trainingsAdapter?.updateList(it, false)
        }

        (viewBinding.trainings.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            itemPosition,
            offset
        )
    }

    /**
     * Explore actions are passed to the adapter, which handles their placement.
     */
    private fun exploreActions(exploreActions: List<ExploreAction>) {
        trainingsAdapter?.addExploreActions(exploreActions)
    }

    /**
     * Edit profile requests go to the edit screen, and training requests start the training
     * activity at the given index.
     */
    private fun handleNavigation(action: TrainingAction) {
        when (action) {
            is TrainingAction.OpenEditProfile -> {
                actionEditProfileClick(action.action)
            }
            is TrainingAction.OpenTraining -> {
                openTraining(action.index)
            }
        }
    }

    /**
     * Starts TrainingActivity as a new task that clears the current one, so pressing back in the
     * training does not return to this list.
     */
    private fun openTraining(index: Int) {
        openScreen(
            TrainingActivity.newIntent(viewBinding.root.context, index), replaceBackStack = true
        )
    }

    private fun openPaywall(isPro: Boolean) {
        openScreen(PaywallFragment.newInstance(PaywallOpenSource.NotProExercise, isPro))
    }

    private fun handleStateChanges(value: StateChange) {
        viewModel.updatedAction(value)
    }

    /**
     * The close dialog opens only while the view model has an exerciseCourse; ShowDetail passes
     * all its fields to the detail dialog.
     */
    private fun handleChallengeEvent(event: ChallengeEvent) {
        when (event) {
            is ChallengeEvent.CloseChallenge -> {
                viewModel.exerciseCourse?.let { _ ->
                    openScreen(
                        CloseChallengeDialog.newInstance(CloseChallengeDialog.args())
                    )
                }
            }
            is ChallengeEvent.ShowDetail -> {
                openScreen(
                    ChallengeDetailDialog.newInstance(
                        challengeId = event.challengeId,
                        pet = event.pet,
                        isCurrent = event.isCurrent,
                        isUiTask = event.isUiTask
                    )
                )
            }
        }
    }

    // The screens that this list opens are the nav graph's destinations of their classes,
    // opened with the arguments that they carry; a dialog shows over the list. The list's scroll
    // position is kept for the return.
    fun openScreen(screen: Fragment, addToBackStack: Boolean = true, layoutState: Parcelable? = null) {
        // The live scroll state takes priority; layoutState is used only when there is no layout
        // manager or it saves nothing.
        viewModel.savedLayoutState = viewBinding.trainings.layoutManager?.onSaveInstanceState() ?: layoutState
        // Dialogs skip navigation and show over this fragment through the child fragment manager,
        // tagged with their class name.
        if (screen is DialogFragment) {
            screen.show(childFragmentManager, screen.javaClass.simpleName)
            return
        }
        val navController = findNavController()
        // first throws NoSuchElementException when no fragment destination in the graph names the
        // screen's class, so every fragment opened here must be in the nav graph. The instance
        // itself is not shown; only its arguments are passed on.
        val destination = navController.graph.first {
            (it as? FragmentNavigator.Destination)?.className == screen.javaClass.name
        }
        navController.navigate(destination.id, screen.arguments, navOptions {
            // Without the back stack, the current destination is popped inclusively so the new
            // screen replaces it; currentDestination must not be null here.
            if (!addToBackStack) popUpTo(navController.currentDestination!!.id) { inclusive = true }
        })
    }

    // The component of the type given as the type argument
    private inline fun <reified C> getComponent(): C? = getComponent(C::class.java)

    // An activity screen; replaceBackStack starts it as a new task in place of the current one
    fun openScreen(intent: Intent, replaceBackStack: Boolean = false) {
        if (replaceBackStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
