package onboarding

import android.view.View
import com.weldalio.android.databinding.OnboardingAdult3qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult3QOnBoardingFFragment

/** The first (0) or third (1) goal box of the third adult question: picks that goal, its box alone checked. */
class GoalClickListener(
    val fragment: Adult3QOnBoardingFFragment,
    val binding: OnboardingAdult3qFragmentBinding,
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
