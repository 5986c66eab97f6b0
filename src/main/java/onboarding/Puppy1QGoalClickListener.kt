package onboarding

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy1qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy1QOnBoardingFFragment

/** The first (0) or third (1) goal box of the first puppy question: picks that goal, its box alone checked. */
class Puppy1QGoalClickListener(
    val fragment: Puppy1QOnBoardingFFragment,
    val binding: OnboardingPuppy1qFragmentBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resetChecks()
        if (kind == 0) {
            fragment.selectedGoal = 1
            binding.cbFirstGoal.isChecked = true
        } else {
            fragment.selectedGoal = 3
            binding.cbThirdGoal.isChecked = true
        }
    }
}
