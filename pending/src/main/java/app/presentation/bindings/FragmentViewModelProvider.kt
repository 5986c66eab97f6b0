/*
 * Builds a view model for one of two fragments, chosen by the id fixed at construction. The
 * constructor dependencies are taken from the fragment's own fields. Each get call creates a new
 * instance: id 0 yields WorkoutContentViewModel, and any other id yields
 * FirstSessionDayCompletedViewModel. Target must be the fragment type that matches the id, or the
 * cast throws.
 */
package app.presentation.bindings

import app.firstsession.FirstSessionDayCompletedViewModel
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionDayCompletedFragment

@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName")
class FragmentViewModelProvider(val target: BaseScreenFragment, val id: Int) : app.provider.ObjectProvider<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val fragment = target as WorkoutContentFragment
                return WorkoutContentViewModel(
                    fragment.screenData.value,
                    fragment.pushScreenInteractor,
                    fragment.popScreenInteractor
                )
            }
            else -> {
                // Every id other than 0 lands here, so a WorkoutContentFragment paired with the
                // wrong id fails at this cast.
                val fragment = target as FirstSessionDayCompletedFragment
                return FirstSessionDayCompletedViewModel(
                    fragment.popScreenInteractor,
                    fragment.getFirstSessionDaysInteractor,
                    fragment.saveFirstSessionLessonInteractor,
                    fragment.saveCompletedSessionParamsInteractor,
                    fragment.analytics,
                    fragment.reviewResolver
                )
            }
        }
    }
}
