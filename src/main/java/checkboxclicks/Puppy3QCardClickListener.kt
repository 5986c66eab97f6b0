package checkboxclicks

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy3qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy3QOnBoardingFFragment

/** The second goal box of the third puppy question: picks goal 2 and leaves only its box checked. */
class Puppy3QCardClickListener(
    val fragment: Puppy3QOnBoardingFFragment,
    val binding: OnboardingPuppy3qFragmentBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedGoal = 2
        binding.cbFirstGoal.isChecked = false
        binding.cbThirdGoal.isChecked = false
        binding.cbSecondGoal.isChecked = true
    }
}
