package listeners

import android.view.View
import com.weldalio.android.databinding.OnboardingAdult3qFragmentBinding
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult3QOnBoardingFFragment

/** The second goal box of the third adult question: picks goal 2 and leaves only its box checked. */
class CardClickListener(
    val fragment: Adult3QOnBoardingFFragment,
    val binding: OnboardingAdult3qFragmentBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedGoal = 2
        fragment.resetChecks()
        binding.cbSecondGoal.isChecked = true
    }
}
