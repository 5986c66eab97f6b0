package app.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LessonAdapter
import app.adapter.LessonAdapter4
import app.adapter.TodayAdapter
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.InternalLessonHelper
import app.interactors.CoursesInteractor
import app.interactors.DashboardTypeUseCase
import app.interactors.ExperimentsInteractor
import app.interactors.ReferralInteractor
import app.interactors.StreakRepositoryHolder
import app.interactors.SubscriptionInfoInteractor
import app.listener.LessonCompletionListener
import app.lessondetail.LessonDetailScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.ListUpdateHandler
import app.paywall2.PurchaseScreenData
import app.paywall2.ResultObserver
import app.paywall2.StateObserver
import app.viewmodel.CoursesViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.R
import com.weldalio.android.databinding.NewMyCoursesBinding
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.LessonItem
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * The home list of the tabs: the selected course with its lessons above the today items. The
 * dispatcher classes (ListUpdateHandler 2, ResultObserver 1, StateObserver, ChallengeActionHandler 3
 * and the others) act on this screen through its public members.
 */
abstract class MyCoursesFragment2 : BaseScreenFragment(R.layout.new_my_courses), LessonCompletionListener {

    val binding: NewMyCoursesBinding by viewBinding(NewMyCoursesBinding::bind)
    val viewBinding: NewMyCoursesBinding get() = binding
    val newBinding: NewMyCoursesBinding get() = binding

    lateinit var viewModel: CoursesViewModel
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var referralInteractor: ReferralInteractor
    lateinit var resourceManager: ResourceProvider
    lateinit var todayInteractor: DashboardTypeUseCase
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var encryptedPrefs: SettingsStore
    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor
    lateinit var internalLessonHelper: InternalLessonHelper
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var connectionUtils: NetworkMonitor
    lateinit var getCurrentStreakInteractor: StreakRepositoryHolder

    /** MyCoursesFragment reads the preferences under this name. */
    val pref get() = prefs

    var headerAdapter: TodayAdapter? = null
    var lessonAdapter: RecyclerView.Adapter<*>? = null
    var selectedCourse: CourseContainer? = null
    var isTodayShown = false
    var isExpanded = false
    var isScrolling = false
    var lastSelectedPosition: Int? = null
    // The course rows' list (rvLessons) that CourseContainerHandler builds
    var courseAdapter: LessonAdapter4? = null

    /** Runs after the view is bound: the pending reply, paywall and referral checks. */
    abstract fun setupLayout()

    override fun injectDependencies() {
        super.injectDependencies()
        val services = getComponent(ServiceProvider::class.java)!!
        val graph = getComponent(AppGraph::class.java)!!
        resourceManager = services.resourceManager
        encryptedPrefs = services.settingsStore
        connectionUtils = services.connectivityChecker
        coursesInteractor = graph.coursesInteractor
        referralInteractor = graph.referralInteractor
        todayInteractor = graph.dashboardContentBuilder
        experimentsInteractor = graph.experimentsInteractor
        subscriptionInfoInteractor = graph.subscriptionUseCase
        internalLessonHelper = InternalLessonHelper(graph.feedingScheduleResolver)
        getCurrentStreakInteractor = graph.streakRepositoryHolder
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { CourseViewModelFactory(this, false).get() as CoursesViewModel }
        )[CoursesViewModel::class.java]

        lessonAdapter = LessonAdapter(prefs.isDebug(), LessonClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = lessonAdapter
        // A view recreated from the back stack gets its header list again (ListUpdateHandler builds it when missing).
        headerAdapter = null

        // The other languages' course list (loadCourse: the -3 progress header, the -4 VPN row, the lessons) is
        // LessonAdapter4's, in rvLessons; the plain course (secondaryCourses) is LessonAdapter's.
        viewModel.primaryCourses.observe(viewLifecycleOwner) { selectedCourse = it; CourseContainerHandler(this)(it) }
        viewModel.secondaryCourses.observe(viewLifecycleOwner, CourseBindingAction(this, binding))
        viewModel.contentItems.observe(viewLifecycleOwner) { ListUpdateHandler(this, 2)(it) }
        viewModel.titleEvent.observe(viewLifecycleOwner) { ResultObserver(this, 1)(it) }
        viewModel.boolEvent.observe(viewLifecycleOwner) { StateObserver(this, 2)(it) }
        // The problem card (DispatchingCallback's last kind): the new-puppy card opens the puppy FAQ,
        // the other the problem list, as the welcome letter's FAQ link does (WelcomeFaqRouteAction).
        viewModel.currentTab.observe(viewLifecycleOwner) {
            pushScreenInteractor.openScreenWithAnimation(if (it) OnboardingStep.PUPPY_FAQ else OnboardingStep.PROBLEM_LIST)
        }

        // The header's streak counter and flame come from the streaks saved on the device.
        viewLifecycleOwner.lifecycleScope.launch { StreakLoader(this@MyCoursesFragment2, binding) }
        setupLayout()
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    fun showPaywall(useCross: Boolean, premiumFeature: Boolean) = openPaywall(useCross, premiumFeature)

    fun openPaywall(useCross: Boolean, premiumFeature: Boolean) {
        val source = if (premiumFeature) "premiumFeature" else "MyCourse"
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.PAYWALL,
            PurchaseScreenData(source),
            if (useCross) AnimationType.SLIDE else AnimationType.SIDE
        )
    }

    fun openTrainerChat() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_TRAINER_CHAT_WELCOME)
    }

    /** Unlock-all goes through the paywall; the purchase check decides what opens after it. */
    fun handleUnlockAll(useCross: Boolean, premiumFeature: Boolean) = openPaywall(useCross, premiumFeature)

    fun openLesson(lessonItem: LessonItem, completed: Int, count: Int, lessonNumber: Int, courseName: String) {
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(
                lessonItem = lessonItem,
                courseId = lessonItem.courseId,
                topicId = lessonNumber,
                source = "mainTab",
                extraInfo = "$courseName $completed/$count"
            )
        )
    }

    // The rows of rvLessons (LessonAdapter4) call back here, as the course details screen's rows do.
    override fun onLessonProgressSaved(lesson: LessonItem, step: Int, progress: Int, total: Int) = LessonClickHandler(this)(lesson, total)
    override fun onLessonCompleteShown() = openTrainerChat()
    override fun onLessonNext() = pushScreenInteractor.openScreenWithAnimation(OnboardingStep.VPN)
    override fun onLessonRetry() = pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WELCOME)
    override fun onLessonError() = pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
    // The finished course's button (onProgressChanged) and the reset open nothing from this tab.
    override fun onLessonReset() {}
    override fun onProgressChanged(currentStep: Int, totalSteps: Int) {}

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()

        /** Fades the course header in as the active lesson scrolls under it (0 hidden, 1 shown). */
        @JvmStatic
        fun applyScrollProgress(owner: MyCoursesFragment2, overlay: NewMyCoursesBinding, progress: Float) {
            overlay.courseHeader.alpha = progress
        }

        /** Hides the course header sheet; the fraction is what stays visible. */
        @JvmStatic
        fun hideSheet(host: MyCoursesFragment2, holder: NewMyCoursesBinding, fraction: Float) {
            holder.courseHeader.alpha = fraction
            holder.courseHeader.visibility = if (fraction > 0f) View.VISIBLE else View.GONE
        }
    }
}
