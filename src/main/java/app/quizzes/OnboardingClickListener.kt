/*
 * Click handler whose kind picks one of three actions: 0 leaves the quiz list after tracking a
 * back event, 1 reports the onboarding flow type and moves to the second onboarding-E step with
 * the same screen data, and any other kind opens a single-choice sound dialog on the clicker
 * screen.
 */
package app.quizzes

import android.content.res.ColorStateList
import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.whistle.ClickerFragment
import app.whistle.CancelListener
import app.whistle.SaveSoundListener
import app.whistle.SoundChoiceListener
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardinge.StartOnBoardingEFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.jvm.internal.Ref

class OnboardingClickListener(
    val data: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    // These are the same steps as kind 0 of BackClickListener.
                    val viewModel = (data as QuizzesListFragment).viewModel
                    viewModel.analyticsGateway.trackAction("click_back_quiz_screen")
                    viewModel.popScreenInteractor.openScreen()

                } 1 -> {
                (data as StartOnBoardingEFragment).viewModel.run {
                    val flow = onboardingEScreenData.onboardingType

                    // The onboarding type goes out under the key "onboarding" with the
                    // welcome-start event, before navigation.
                    com.google.android.exoplayer2.source.ads.a_2.a(
                        "onboarding",
                        flow,
                        analyticsGateway,
                        "click_onboard_welcome_start"
                    )
                    // The current onboardingEScreenData is passed on unchanged to the next step.
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SECOND_ONBOARDING_E, onboardingEScreenData)
                }                   }

                else -> {
                val fragment = data as ClickerFragment
                // An IntRef holds the chosen index, so both dialog listeners receive one shared,
                // mutable value instead of separate copies.
                val selectedSound = Ref.IntRef()
                // The starting index comes from prefs via getAttempts, and it becomes the item
                // checked when the dialog opens.
                selectedSound.element = fragment.prefs.getAttempts()

                MaterialAlertDialogBuilder(fragment.requireContext()).run {
                    setTitle(R.string.sound_dialog_title)
                    val item = selectedSound.element
                    // SoundChoiceListener and SaveSoundListener below are built with the same
                    // IntRef and the same fragment.
                    setSingleChoiceItems(R.array.sounds, item, SoundChoiceListener(selectedSound, fragment))
                    setPositiveButton(R.string.btn_save, SaveSoundListener(selectedSound, fragment))
                    setNeutralButton(R.string.btn_cancel, CancelListener())
                    // The background is recolored only when it is a MaterialShapeDrawable;
                    // otherwise the as? cast yields null and nothing changes.
                    if (fragment.isHomeRedesignV2()) {
                        (background as? MaterialShapeDrawable)?.setFillColor(
                            ColorStateList.valueOf(fragment.requireContext().getColor(R.color.onboarding_bg))
                        )
                    }
                    show()
                }            }
            }
    }
}
