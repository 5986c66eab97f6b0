package onboarding

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy2qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy2QOnBoardingFFragment

/** The first (0) or third (1) goal box of the second puppy question: picks that goal, its box alone checked. */
class OnboardingButtonClickListener(
    val fragment: Puppy2QOnBoardingFFragment,
    val binding: OnboardingPuppy2qFragmentBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.cbFirstGoal.isChecked = false
        binding.cbSecondGoal.isChecked = false
        binding.cbThirdGoal.isChecked = false
        if (kind == 0) {
            fragment.selectedGoal = 1
            binding.cbFirstGoal.isChecked = true
        } else {
            fragment.selectedGoal = 3
            binding.cbThirdGoal.isChecked = true
        }
    }
}
