/*
 * On a course tap, tracks click_training_course with the course key and source "Training", saves
 * the trainings list layout state, then opens COURSE_DETAIL with the item and the same source.
 */
package app.listeners

import app.course.CourseDetailScreenData
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment

class TrainingCourseClickHandler(private val fragment: TrainingWithoutTabsFragment) : Function1<CourseItem, Unit> {
    override fun invoke(item: CourseItem) {
        val owner = fragment
        // Values are typed nullable. The cast to Map<String, Any> below is not checked at runtime
        // for generic types, so a null course key reaches trackEvent unchanged.
        val pairs: Array<out Pair<String, String?>> = arrayOf(
                "course" to AppUtils.getCourseKey(item.courseId),
                "source" to "Training"
        )
        owner.analytics.trackEvent("click_training_course", mapOf(*pairs) as Map<String, Any>)
        val viewModel = owner.viewModel
        // State is saved before the push, the same order as in the profile actions.
        viewModel.layoutState = owner.viewBinding.trainings.saveLayoutState("newState")
        owner.pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.COURSE_DETAIL,
                CourseDetailScreenData(
                        courseItem = item,
                        source = "Training"
                )
        )
    }
}
