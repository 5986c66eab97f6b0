/*
 * Returns a screen value chosen by id, reading a parcelable fragment argument or running a lambda.
 * For ids 0 and 2, the arguments are read with requireArguments, so the fragment must have
 * arguments set.
 */
package app.presentation.bindings

import android.os.Parcelable
import app.onboarding5.OnboardingKScreenData
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFirstFragment

@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName", "UNCHECKED_CAST")
class FragmentArgumentProvider(val id: Int, val target: Any?) : () -> Any {
    override fun invoke(): Any {
        // The id decides both how target is cast and what comes back. A target that doesn't match
        // its id fails its cast.
        when (id) {
            0 -> {
                val fragment = target as WorkoutContentFragment
                return fragment.requireArguments()
                    .getParcelable<Parcelable>("WorkoutContentScreenData") as LessonScreenData
            }
            // The lambda's own result is discarded, and Unit is always returned.
            1 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val fragment = target as OnboardingKFirstFragment
                return fragment.requireArguments()
                    .getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData
            }
        }
    }
}
