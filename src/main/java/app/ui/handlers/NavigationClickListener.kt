/*
 * Handles clicks for three screens, choosing the behaviour by caseIndex and casting target to the
 * matching fragment. Case 0 logs the continue click and then routes by preference flags. Case 1
 * clears the profile view model's events value. Every other index logs a back click and then calls
 * openScreen on the pop interactor.
 */
package app.ui.handlers

import android.view.View
import app.feedback.SubjectScreenData
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.dogtrainer.AskDogTrainerDescriptionFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.SecondOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class NavigationClickListener(val target: BaseScreenFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as AskDogTrainerDescriptionFragment
                fragment.viewModel.run {
                    val pushInteractor = pushScreenInteractor
                    val popInteractor = popScreenInteractor
                    val analytics = analyticsGateway
                    // The click is logged before any navigation, with the screen's from value
                    // under "source".
                    a_2.a(
                        "source",
                        askDogTrainerDescriptionScreenData.from,
                        analytics,
                        "click_chat_How_it_works_continue"
                    )
                    val prefs = preferenceManager
                    // INSIDE_NAVIGATION opens only when both flags are false. For example,
                    // unverified but having seen the tutorial goes to the else branch.
                    if (!prefs.isVerified() && !prefs.hasSeenTutorial()) {
                        popInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                    } else {
                        // openScreen with no argument runs first, so both pushes below come after
                        // it.
                        popInteractor.openScreen()
                        // A logged-in user gets only the chat list, while others get the chat list
                        // and then the chat screen, in that order.
                        if (prefs.isLoggedIn()) {
                            pushInteractor.openScreenWithAnimation(
                                OnboardingStep.ZENDESK_CHAT_LIST,
                                SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                            )
                        } else {
                            pushInteractor.openScreenWithAnimation(
                                OnboardingStep.ZENDESK_CHAT_LIST,
                                SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                            )
                            pushInteractor.openScreenWithAnimation(
                                OnboardingStep.ZENDESK_CHAT,
                                SubjectScreenData(SubjectScreenData.COACH_SUBJECT, 5)
                            )
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as ProfileFragment
                // The view model's events value becomes null regardless of what it held.
                fragment.viewModel.events.value = null
            }

            else -> {
                val fragment = target as SecondOnBoardingEFragment
                fragment.viewModel.run {
                    val analytics = analyticsGateway
                    val screenId = onboardingEScreenData.onboardingType
                    // The onboarding type is logged under "onboarding" before the pop, so the
                    // event uses the current screen data.
                    a_2.a(
                        "onboarding",
                        screenId,
                        analytics,
                        "click_onboarding_back"
                    )
                    popScreenInteractor.openScreen()
                }
            }
        }
    }
}
