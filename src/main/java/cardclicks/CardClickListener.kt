package cardclicks

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy2qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy2QOnBoardingFFragment

/** The second goal box of the second puppy question: picks goal 2 and leaves only its box checked. */
class CardClickListener(
    val fragment: Puppy2QOnBoardingFFragment,
    val binding: OnboardingPuppy2qFragmentBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedGoal = 2
        binding.cbFirstGoal.isChecked = false
        binding.cbThirdGoal.isChecked = false
        binding.cbSecondGoal.isChecked = true
    }
}
