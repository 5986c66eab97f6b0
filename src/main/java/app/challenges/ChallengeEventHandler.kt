package app.challenges

import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.postcard.PostcardParams
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/**
 * kind fixes both the owner type and the meaning of value: 1 ignores value, 2 takes a String;
 * any other kind throws.
 */
class ChallengeEventHandler(
    private val owner: BaseScreenFragment,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            // The promo screen builds kind 1; kind 2 is the home list's postcard. The paid day
            // screen's and the training list's kinds were never built and are gone.
            1 -> {
                (owner as PromoActionFragment).run {
                    // value is not used here. The snackbar is anchored to the progress text.
                    AppUtils.showSnackbar(binding.tvProgress, getString(R.string.selnodex_error))
                }
            }
            2 -> {
                // value must be a String here.
                val screenData = PostcardParams(
                    value as String,
                    1
                )
                owner as MyCoursesFragment2
                owner.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.POST_CARD,
                    screenData
                )
            }
            else -> throw IllegalArgumentException("ChallengeEventHandler has no kind $kind")
        }
    }

}
