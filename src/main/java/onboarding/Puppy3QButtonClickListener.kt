package onboarding

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy3qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy3QOnBoardingFFragment

/** The first (0) or third (1) goal box of the third puppy question: picks that goal, its box alone checked. */
class Puppy3QButtonClickListener(
    val fragment: Puppy3QOnBoardingFFragment,
    val binding: OnboardingPuppy3qFragmentBinding,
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
