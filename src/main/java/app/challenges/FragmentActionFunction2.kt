/*
 * Runs one of two fragment actions chosen by kind and returns its result. Kind 0 returns the
 * ChallengeDetailsScreenData parcelable from a ChallengeDetailsFragment's arguments. Any other
 * kind works on a TrainingWithoutTabsFragment and returns Unit.
 */
package app.challenges

import android.os.Parcelable
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeDetailsFragment
import app.referral.InsetsPaddingListener.saveLayoutState

class FragmentActionFunction2(val target: BaseScreenFragment?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ChallengeDetailsFragment).requireArguments().getParcelable<Parcelable>(
                "ChallengeDetailsScreenData"
            ) as ChallengeDetailsScreenData
            else -> {
                (target as TrainingWithoutTabsFragment).viewModel.resultLiveData.setValue(null)
                // After the result is cleared, the value saveLayoutState returns for the trainings
                // view under "newState" is stored in the view model.
                target.viewModel.layoutState = target.viewBinding.trainings.saveLayoutState("newState")
                return Unit
            }
        }
    }
}
