/*
 * Serves two unrelated screens by kind: kind 0 turns the adult goal flags into a summary string
 * and a lesson phase before opening final onboarding, and any other kind handles the welcome
 * login. The target is cast according to kind, so a kind paired with the wrong fragment fails with
 * a ClassCastException on click.
 */
package app.onboarding5

import android.view.View
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
import app.helpers.tertiaryLessonId
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.first.OnboardingNFirstFragment

// kind 0 handles the adult goal "continue" button; any other kind the welcome login button
class GoalContinueClickListener(
    private val target: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> {
            with((target as DogParentOnBoardingKFragment).viewModel) {
                val language = resourceManager.getString(R.string.language)
                preferenceManager.apply {
                    // Goals are joined in the fixed order adult, problems, tricks, games, with ",
                    // " only between items; adult plus games gives "adult, games".
                    val goalBuilder = StringBuilder()
                    var selectionsCount = 0
                    if (adultSelected) {
                        goalBuilder.append("adult")
                        setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
                        selectionsCount++
                    }
                    if (problemsSelected) {
                        selectionsCount++
                        if (goalBuilder.isNotEmpty())
                            goalBuilder.append(", ")
                        goalBuilder.append("problems")
                        setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
                    }
                    if (tricksSelected) {
                        selectionsCount++
                        if (goalBuilder.isNotEmpty())
                            goalBuilder.append(", ")
                        goalBuilder.append("tricks")
                        setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
                    }
                    if (gamesSelected) {
                        if (goalBuilder.isNotEmpty())
                            goalBuilder.append(", ")
                        goalBuilder.append("games")
                        selectionsCount++
                    }
                    // With nothing selected the summary stays "none" and no setPhase runs at all,
                    // so the stored phase is left as it was.
                    goalSummary = if (selectionsCount > 0) goalBuilder.toString() else "none"
                    // Later setPhase calls overwrite earlier ones, so only this final choice
                    // counts. Two or more goals give tertiary. A single goal gives tertiary for
                    // problems, secondary for tricks and ninth for games, and for adult alone the
                    // tertiary value set above remains.
                    if (selectionsCount > 1) {
                        setPhase(tertiaryLessonId(language))
                    } else {
                        if (problemsSelected) {
                            setPhase(tertiaryLessonId(language))
                        } else if (tricksSelected) {
                            setPhase(secondaryLessonId(language))
                        } else if (gamesSelected) {
                            setPhase(ninthLessonId(language))
                        }
                    }
                }
                // Sends the summary as the goal parameter, so it has to be computed before this
                // call.
                analyticsGateway.trackEventWithParams("click_onboard_adultGoal_continue", mapOf("goal" to goalSummary))
                openFinalOnboarding()
            }
        }
        else -> {
            with(target as OnboardingNFirstFragment) {
                // Login acts only when isDebug() returns true; otherwise the click does nothing.
                if (prefs.isDebug()) {
                    with(viewModel) {
                        analyticsGateway.logEvent("click_onboard_welcome_login")
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
                        welcomeShown = true
                    }
                }
            }
        }
    }
}
