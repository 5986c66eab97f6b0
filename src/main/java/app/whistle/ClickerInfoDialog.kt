/*
 * Dialog that shows the course passed in its arguments, with its lessons in a list and their total
 * minutes on the OK button. Services are fetched in inject, a WhistleInfoViewModel is built from
 * the course in onViewCreated, and the view observes that model's LiveData to fill the list and
 * the button text. The model is registered on the dialog's lifecycle when the view is created and
 * removed when the view is destroyed, so its resume-time analytics follow the dialog.
 */
package app.whistle

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ixnevel.PaywallClickListener
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.adapter.LessonAdapter4
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.referral.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ClickerInfoLessonDialogBinding
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.presentation.view.activity.MainActivity

class ClickerInfoDialog : BaseDialogFragment() {

    private val viewBinding by viewBinding(ClickerInfoLessonDialogBinding::bind)

    private lateinit var analyticsGateway: AnalyticsTracker
    private lateinit var pushNavigator: ScreenAnimationNavigator
    private lateinit var preferences: UserPreferences
    private lateinit var courseItem: CourseItem
    lateinit var viewModelWhistle: WhistleInfoViewModel

    private var homeRedesignProvider: ExperimentsInteractor? = null

    /**
     * The navigator comes from MainActivity's component, so hosting this dialog in any other
     * activity makes the cast throw. A missing AppGraph leaves homeRedesignProvider null.
     */
    override fun inject() {
        val repository = getComponent(ServiceProvider::class.java)!!
        preferences = repository.preferences
        pushNavigator = ScreenAnimationNavigator(
            (requireActivity() as MainActivity).activityComponent.navigatorProvider.get()
        )
        analyticsGateway = getComponent(ServiceProvider::class.java)!!.analyticsTracker
        homeRedesignProvider = getComponent(AppGraph::class.java)?.experimentsInteractor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.clicker_info_lesson_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addObserver in onViewCreated, so a recreated view does not register the
        // model a second time on the dialog's lifecycle.
        lifecycle.removeObserver(viewModelWhistle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background changes only when the experiment reports V2 and the localized language
        // string is "en"; a null provider skips it.
        if (homeRedesignProvider?.getHomeRedesignVersion() == HomeRedesignVersion.V2 &&
            getString(R.string.language) == "en"
        ) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        // The arguments must hold a CourseItem under COURSE_ITEM_NAME; a missing entry is null,
        // and the cast then throws.
        courseItem = requireArguments().getParcelable<Parcelable>(COURSE_ITEM_NAME) as CourseItem

        // ViewModelProvider calls the factory only when no model is stored for this dialog yet, so
        // after recreation the first course item is kept.
        viewModelWhistle = ViewModelProvider(
            this,
            ViewModelFactory({
                WhistleInfoViewModel(
                    courseItem,
                    analyticsGateway,
                    pushNavigator,
                )
            }),
        )[WhistleInfoViewModel::class.java]

        with(viewModelWhistle.courseItemLiveData) {
            // A null lesson list gives 0 minutes and an empty adapter; for lessons of 5 and 10
            // minutes the button shows 15.
            observe(viewLifecycleOwner) {
                // The course's length is the sum of its lessons' minutes.
                viewBinding.tvOk.text =
                    requireContext().getString(
                        R.string.start_lesson_from_dialog,
                        it.list?.sumOf { lesson -> lesson.lessonDurationMinutes } ?: 0
                    )
                // The course's lessons; a tapped one opens (LessonClickListener).
                viewBinding.lessons.adapter = LessonAdapter4(0, 0, LessonClickListener(this@ClickerInfoDialog), preferences, null)
                    .apply { updateItems(it.list.orEmpty()) }
            }
        }

        viewBinding.tvOk.setOnClickListener(PaywallClickListener(this, 2))

        lifecycle.addObserver(viewModelWhistle)
    }

    companion object {

        private const val COURSE_ITEM_NAME = "course_item_name"
    }
}
