/*
 * Dispatches on arity. Arity 0 clears the search text and hides the breed-search alert, which
 * reverses arity 0 of CacheFactoryLambda2. Arity 1 returns the lesson detail data stored in a
 * fragment's arguments. Any other arity clears the training view model's primary event and
 * replaces its saved state.
 */
package app.onboarding.breed

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import app.lessondetail.LessonDetailScreenData
import kotlinx.coroutines.flow.update
import snapshot.copyState

class FragmentActionLambda(val arity: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.arity) {
            0 -> {
                val viewModel = target as OnboardingNSeventhViewModel
                viewModel.uiState.update { state -> state.copy(searchText = "", searchBreedAlertShowed = false) }
                Unit
            }

            1 -> {
                val fragment = target as LessonDetailFragment
                // requireArguments throws when the fragment has no arguments, and the cast fails
                // when the entry is absent or has another type.
                fragment.requireArguments().getParcelable<Parcelable>("LessonDetailScreenData") as LessonDetailScreenData
            }

            else -> {
                val fragment = target as TrainingFragment
                fragment.viewModel.primaryEvent.update(null)
                fragment.viewModel.savedState = copyState(fragment.screenArgs().state, "newState")
                Unit
            }
        }
    }
}
