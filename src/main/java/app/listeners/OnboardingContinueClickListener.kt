/*
 * Continue-click listener shared by three screens and chosen by kind. Kind 0 pops the settings
 * screen, and kind 1 hands the click to a ScreenClickListener of kind 1. Any other kind finishes
 * the puppy goal step. It joins the selected goals into a comma-separated string and stores it as
 * the goal, picks a lesson id from how many goals were chosen, logs the goal and then advances the
 * view model.
 */
package app.listeners

import android.view.View
import app.helpers.baseLessonId
import app.helpers.ninthLessonId as gamesLessonId
import app.helpers.secondaryLessonId as tricksLessonId
import app.firstsession.ScreenClickListener
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.PuppyParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.StartFeedingFragment

class OnboardingContinueClickListener(private val owner: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The owner must match the fragment type for its kind, or the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val f = owner as SettingsFragment
                f.popScreenInteractor.popScreen()
            }
            1 -> {
                val f = owner as StartFeedingFragment
                ScreenClickListener(f, 1).onClick(v)
            }
            else -> {
                val f = owner as PuppyParentOnBoardingKFragment
                val viewModel = f.viewModel
                val resourceProvider = viewModel.resourceProvider
                val language = resourceProvider.getString(R.string.language)
                val preferenceManager = viewModel.preferenceManager
                // Goal names are appended in a fixed order, puppy1, tricks, games, with a comma
                // and space only between names.
                val builder = StringBuilder()
                // Number of selected goals
                var count: Int
                // Each selected goal sets the base lesson here; the block after the goal is stored
                // may then replace it.
                if (viewModel.isPuppySelected) {
                    builder.append("puppy1")
                    preferenceManager.setLessonId(baseLessonId(resourceProvider.getString(R.string.language)))
                    count = 1
                } else {
                    count = 0
                }
                if (viewModel.isTricksSelected) {
                    count++
                    if (builder.length > 0) {
                        builder.append(", ")
                    }
                    builder.append("tricks")
                    preferenceManager.setLessonId(baseLessonId(resourceProvider.getString(R.string.language)))
                }
                if (viewModel.isGamesSelected) {
                    count++
                    if (builder.length > 0) {
                        builder.append(", ")
                    }
                    builder.append("games")
                    preferenceManager.setLessonId(baseLessonId(resourceProvider.getString(R.string.language)))
                }
                // With nothing selected the goal is none. For example, puppy and games give
                // "puppy1, games" with count 2.
                viewModel.goal = if (count > 0) builder.toString() else "none"
                // With two or more goals the base lesson stays. With a single tricks or games
                // goal, that goal's own lesson replaces it. Puppy alone keeps the base lesson set
                // above. With no goal, no lesson id is set at all.
                if (count > 1) {
                    preferenceManager.setLessonId(baseLessonId(language))
                } else if (viewModel.isTricksSelected) {
                    preferenceManager.setLessonId(tricksLessonId(language))
                } else if (viewModel.isGamesSelected) {
                    preferenceManager.setLessonId(gamesLessonId(language))
                }
                // The logged goal is the value just stored, so it is none when nothing was chosen.
                viewModel.analytics.trackEvent("click_onboard_puppyGoal_continue", mapOf("goal" to viewModel.goal))
                viewModel.next()
            }
        }
    }
}
