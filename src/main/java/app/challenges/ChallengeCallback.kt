package app.challenges

import androidx.lifecycle.Observer
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.purchase.DogTrainerCoachingOfferScreenData
import com.weldalio.android.R

/**
 * kind 2: the home list's behaviour coaching card opens the dog trainer coaching offer. Any other
 * kind: a failed purchase on an offer screen shows the billing problem.
 */
class ChallengeCallback(
    private val target: BaseScreenFragment,
    private val kind: Int = 0
) : (Any?) -> Unit, Observer<Any?> {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as MyCoursesFragment2
                fragment.viewModel.analyticsGateway.trackAction("click_today_behaviour_coaching")
                fragment.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.DOG_TRAINER_COACHING_OFFER,
                    DogTrainerCoachingOfferScreenData(from = "main_screen", source = "WeldaLio: Behavior Coaching")
                )
            }
            else -> AppUtils.showSnackbar(target.requireView(), target.getString(R.string.billing_problem))
        }
    }

    override fun onChanged(value: Any?) = invoke(value)
}
