/*
 * Shows the lessons for one skill and opens a lesson's detail screen when one is picked. The
 * course id comes from the screen arguments, and the title is looked up lazily from the matching
 * string resource. injectDependencies must set router before onViewCreated, because the view model
 * factory captures router, prefs and that title. onViewCreated then wires the view model's streams
 * and the click handlers. onResume raises booleanEvents and reloads the skills. Choosing a lesson
 * logs an analytics event, stores the list's layout state on the view model, and pushes the lesson
 * detail screen.
 */
package com.weldalio.android.presentation.view.fragments.skilldetails

import app.adapter.ClickAction
import app.adapter.DispatchClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.GamesFragmentBinding
import com.weldalio.android.models.domain.LessonItem
import app.di.AppGraph
import app.interactors.SkillsUseCase
import app.lessondetail.LessonDetailScreenData
import app.listener.LessonCompletionListener
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.paywall2.FragmentActionHandler
import app.paywall2.FragmentClickHandler
import app.referral.InsetsPaddingListener.saveLayoutState
import app.screens.SkillDetailsScreenArgs

class SkillDetailsFragment : BaseScreenFragment(R.layout.games_fragment), LessonCompletionListener {

    /**
     * These completion callbacks have nothing to do on this screen; only onLessonProgressSaved
     * acts.
     */
    override fun onLessonRetry() {}
    override fun onProgressChanged(completed: Int, total: Int) {}
    override fun onLessonReset() {}
    override fun onLessonCompleteShown() {}
    override fun onLessonNext() {}
    override fun onLessonError() {}

    override fun onLessonProgressSaved(lessonItem: LessonItem, recommendedLevel: Int, activityId: Int, id: Int) {
        // Precondition: the lesson must carry an analytic value, since !! throws
        // NullPointerException on null.
        val reason = lessonItem.analytic!!
        analytics.trackEvent("click_profile_skill", mapOf("skills" to reason))

        // The layout state is kept on the view model, not the view, so it is still held after this
        // screen's view goes away while the detail screen is shown.
        viewModel.listState = viewBinding.lessons.saveLayoutState("newState") // the skills show in lessons

        // The listener's recommendedLevel is passed on as the course id and activityId as the
        // topic id.
        val args = LessonDetailScreenData(
            key = "skills",
            lessonItem = lessonItem,
            courseId = recommendedLevel,
            topicId = activityId,
            source = "skills"
        )
        pushScreenInteractor.openScreen(OnboardingStep.LESSON_DETAIL, args)
    }

    /**
     * Assigned in onViewCreated, so onResume and the lesson callbacks rely on the view having been
     * created first.
     */
    lateinit var viewModel: SkillDetailsViewModel

    lateinit var router: SkillsUseCase
    override fun injectDependencies() {
        super.injectDependencies()
        val component = (getComponent(AppGraph::class.java))!!
        router = component.skillsUseCase
    }
    /**
     * The provider first runs in onViewCreated. It needs the fragment attached, because it reads
     * the screen data, resources and context.
     */
    private val completeData: CompleteData by lazy(SkillDataProvider(this))

    val viewBinding by viewBinding(GamesFragmentBinding::bind)
    // The list handlers read the screen's views under this name.
    val viewBinding47 get() = viewBinding

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only the first, so returning from a lesson detail screen
        // refreshes the skills.
        viewModel.booleanEvents.value = true
        viewModel.loadSkills()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.title.text = completeData.title
        viewBinding.titleB.text = completeData.title

        // Exactly one of the two toolbars is shown; each branch hides the other.
        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            viewBinding.llToolbarA.visibility = View.GONE
            viewBinding.llToolbarB.visibility = View.VISIBLE
        } else {
            viewBinding.llToolbarB.visibility = View.GONE
            viewBinding.llToolbarA.visibility = View.VISIBLE
        }

        // The provider reuses an existing SkillDetailsViewModel from this fragment's store, so the
        // factory and its captured title are used only when none exists yet.
        val factory = ViewModelFactory { SkillDetailsViewModel(router, prefs, completeData.title) }
        viewModel = ViewModelProvider(
            viewModelStore, factory, defaultViewModelCreationExtras
        )[SkillDetailsViewModel::class.java]

        viewModel.skillState.observe(viewLifecycleOwner) { FragmentActionHandler(this, 2)(it) }
        viewModel.booleanEvents.observe(viewLifecycleOwner) { FragmentClickHandler(this, 1)(it) }
        viewBinding.internetError.btnRetry.setOnClickListener(
            ClickAction(1, this)
        )

        viewBinding.ivBack.setOnClickListener(
            DispatchClickListener(2, this)
        )
        // The new toolbar's back button pops the screen directly, while the old one goes through
        // DispatchClickListener.
        viewBinding.ivBackNew.setOnClickListener { popScreenInteractor.popScreen() }
    }
}

/** The skill this screen shows: its course id from the screen arguments and its title. */
class CompleteData(val courseId: Int, val title: String)

/** Reads the screen's skill; the title is the course's name string ("course_<id>_name"). */
class SkillDataProvider(private val fragment: SkillDetailsFragment) : () -> CompleteData {
    override fun invoke(): CompleteData {
        val args = fragment.getScreenData() as SkillDetailsScreenArgs
        val resources = fragment.resources
        // getIdentifier returns 0 when no string has that name, and then no title text is read.
        // For example, courseId 7 looks up "course_7_name".
        val id = resources.getIdentifier("course_${args.courseId}_name", "string", fragment.requireContext().packageName)
        return CompleteData(args.courseId, if (id != 0) resources.getString(id) else "")
    }
}
