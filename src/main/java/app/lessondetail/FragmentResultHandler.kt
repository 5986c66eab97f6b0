/*
 * Routes a result value by type. Type 0 expects a LessonDetailFragment and a Pair whose first item
 * is a CourseItem, and any other type expects a StoreListFragment and a StoreItem. Both paths save
 * the list's layout state into the view model before navigating or posting. A value of the wrong
 * shape throws ClassCastException.
 */
package app.lessondetail

import app.course.CourseDetailScreenData
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener.saveLayoutState
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.StoreItem
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment

class FragmentResultHandler(val target: BaseScreenFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (target as LessonDetailFragment).let { fragment ->
                    val courseItem = (value as Pair<CourseItem, Boolean>).first
                    fragment.viewModel.savedListState =
                        fragment.viewBinding.lessonContent.saveLayoutState("newState")
                    // Course id 12 opens the TRICKS step with no screen data, and any other id
                    // opens COURSE_DETAIL with the course and the lesson's source; the Boolean in
                    // the pair is not read here.
                    if (courseItem.courseId != 12) {
                        val data = CourseDetailScreenData(courseItem, fragment.lessonArgs.source)
                        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COURSE_DETAIL, data)
                    } else {
                        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRICKS)
                    }
                }
            }
            else -> {
                (target as StoreListFragment).let { fragment ->
                    val item = value as StoreItem
                    fragment.viewModel.restoredState = fragment.binding.list.saveLayoutState("newState")
                    fragment.viewModel.selectedStoreEvent.postValue(item)
                }
            }
        }
    }
}
