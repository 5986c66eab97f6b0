/*
 * Supplies a value on demand, with _arity choosing how the receiver is cast and what is read from
 * it. Arities 0 and 1 pull screen data out of the fragment's arguments under a fixed key, so those
 * arguments must already hold it. Other arities yield a Boolean.
 */
package app.quizzes

import android.os.Parcelable
import app.onboarding4.OnboardingEScreenData
import com.weldalio.android.presentation.view.fragments.onboardinge.WannabeDogParentOnBoardingEFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment
import y5.g0_2

class ArgumentSupplier(val _arity: Int, val receiver: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (_arity) {
            0 -> {
                val fragment = receiver as QuizzesListFragment
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("QuizzesListScreenData")
                parcelable as QuizzesListScreenData
            }
            1 -> {
                val fragment = receiver as WannabeDogParentOnBoardingEFragment
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("OnboardingEScreenData")
                parcelable as OnboardingEScreenData
            }
            else -> {
                val value = (receiver as g0_2).a
                // A null value short-circuits to false without running the check.
                value != null && g0_2.v.d(value)
            }
        }
    }
}
