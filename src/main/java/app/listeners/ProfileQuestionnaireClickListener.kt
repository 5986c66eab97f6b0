/*
 * Click handler shared by two screens, chosen by index. On the profile screen it logs the avatar
 * click and shows a new edit-profile bottom sheet. On the MinoNix screen it reads the chosen
 * concern and logs it. It then calls the pop navigator and pushes the coaching-offer step.
 */
package app.listeners

import android.view.View
import app.navigation.OnboardingStep
import app.purchase.DogTrainerCoachingOfferScreenData
import app.referral.EditProfileBottomSheetFragment
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.minonix.MinoNixFragment

/**
 * Index 0 expects ProfileFragment and any other value MinoNixFragment; a mismatched
 * fragment makes the cast throw.
 */
class ProfileQuestionnaireClickListener(
    private val fragment: BaseScreenFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val f = fragment as ProfileFragment

                f.analytics.trackAction("click_profile_avatar")

                // Dismissing any earlier sheet first means repeated taps leave only the newest one
                // showing.
                f.puppyCertificate?.dismiss()
                f.puppyCertificate = EditProfileBottomSheetFragment()
                f.puppyCertificate!!.show(f.childFragmentManager, f.puppyCertificate!!.tag)

            }
            else -> {
                val f = fragment as MinoNixFragment

                // Maps the checked radio id to a concern label. When nothing is checked,
                // RadioGroup returns -1, which falls through to the empty string sent with the
                // event.
                val checkedText = when (f.viewBinding.concernGroup.checkedRadioButtonId) {
                    f.viewBinding.bitingButton.id -> "biting"
                    f.viewBinding.aggressionButton.id -> "aggression"
                    f.viewBinding.pullingButton.id -> "pulling"
                    f.viewBinding.anxietyButton.id -> "anxiety"
                    f.viewBinding.soilingButton.id -> "soiling"
                    f.viewBinding.chewingButton.id -> "chewing"
                    f.viewBinding.barkingButton.id -> "barking"
                    f.viewBinding.fearButton.id -> "fear"
                    f.viewBinding.otherButton.id -> "other"
                    else -> ""
                }
                f.analytics.trackEvent(
                    "click_behaviour_concern_continue", mapOf("concern" to checkedText)
                )
                // The offer carries the viewHost's from value, so the offer screen knows its entry
                // point.
                val offerData = DogTrainerCoachingOfferScreenData(from = f.viewHost.from)
                // The pop call runs before the push, and the offer step is pushed with animation
                // together with its data.
                f.popScreenInteractor.openScreen()
                f.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.DOG_TRAINER_COACHING_OFFER,
                    offerData
                )

            }
        }
    }

}
