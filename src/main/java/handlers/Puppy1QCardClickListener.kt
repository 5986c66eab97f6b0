package handlers

import android.view.View
import com.weldalio.android.databinding.OnboardingPuppy1qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy1QOnBoardingFFragment

/** The second goal box of the first puppy question: picks goal 2 and leaves only its box checked. */
class Puppy1QCardClickListener(
    val fragment: Puppy1QOnBoardingFFragment,
    val binding: OnboardingPuppy1qFragmentBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedGoal = 2
        fragment.resetChecks()
        binding.cbSecondGoal.isChecked = true
    }
}
