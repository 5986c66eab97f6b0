/*
 * Handles a click in one of two ways, chosen by kind. With kind 0 it reads the four goal
 * checkboxes of the goal fragment, joins their labels into one comma-separated goal string, and
 * stores a lesson phase in prefs. It then sends an analytics event and calls trackFinalOnboarding.
 * With any other kind it opens the system app-details settings page for the messaging activity's
 * package. target is cast without a check, so a target that does not match the kind throws
 * ClassCastException.
 */
package app.onboarding3

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboarding.ThirdOnBoardingBFragment
import app.helpers.baseLessonId
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
import app.helpers.tertiaryLessonId
import zendesk.classic.messaging.MessagingActivity

/** Click handler shared by the onboarding goal screen (kind 0) and the messaging screen (any other kind). */
class ClickDispatcher(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as ThirdOnBoardingBFragment
                with(fragment) {
                    // stringBuilder collects the goal labels. selectedCount counts checked boxes
                    // and decides at the end whether a per-goal phase survives or is replaced.
                    val stringBuilder = StringBuilder()
                    var selectedCount = 0

                    // Labels depend on goalData.dogType: 1 and 2 get word labels, and any other
                    // value gets the goal's number as its label.
                    if (binding.cbFirstGoal.isChecked) {
                        when (goalData.dogType) {
                            1 -> {
                                stringBuilder.append("puppy1")
                                // Each checked goal among the first three overwrites the phase, so
                                // the last such goal wins until the checks after the goal string
                                // rewrite it.
                                prefs.setPhase(baseLessonId(getString(R.string.language)))
                            }

                            2 -> {
                                stringBuilder.append("adult")
                                prefs.setPhase(
                                    tertiaryLessonId(
                                        getString(R.string.language)
                                    )
                                )
                            }

                            else -> {
                                stringBuilder.append("1")
                                prefs.setPhase(baseLessonId(getString(R.string.language)))
                            }
                        }
                        selectedCount += 1
                    }

                    if (binding.cbSecondGoal.isChecked) {
                        selectedCount += 1
                        // The separator is added only after an earlier label, so two goals give
                        // "tricks, problems" style output with no leading comma.
                        if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
                        when (goalData.dogType) {
                            1 -> {
                                stringBuilder.append("tricks")
                                prefs.setPhase(baseLessonId(getString(R.string.language)))
                            }

                            2 -> {
                                stringBuilder.append("problems")
                                prefs.setPhase(
                                    tertiaryLessonId(
                                        getString(R.string.language)
                                    )
                                )
                            }

                            else -> {
                                stringBuilder.append("2")
                                prefs.setPhase(baseLessonId(getString(R.string.language)))
                            }
                        }
                    }

                    if (binding.cbThirdGoal.isChecked) {
                        selectedCount += 1
                        if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
                        when (goalData.dogType) {
                            1  -> { stringBuilder.append("games"); prefs.setPhase(baseLessonId(getString(R.string.language))) }
                            2 -> {
                                stringBuilder.append("tricks")
                                prefs.setPhase(tertiaryLessonId(getString(R.string.language)))
                            }
                            else -> {
                                stringBuilder.append("3")
                                prefs.setPhase(baseLessonId(getString(R.string.language)))
                            }
                        }
                    }

                    // The fourth goal gets the label "games" for every dogType and sets no phase
                    // here. Alone with dogType 2 it gets one later through ninthLessonId, and
                    // alone with other dog types it gets none.
                    if (binding.cbFourthGoal.isChecked) {
                        if (stringBuilder.isNotEmpty()) stringBuilder.append(", ")
                        stringBuilder.append("games")
                        selectedCount += 1
                    }

                    // With nothing checked the goal is "none", and the analytics event below is
                    // still sent.
                    if (selectedCount > 0) goal = stringBuilder.toString() else goal = "none"

                    // With two or more goals, the phase depends only on dogType. For example,
                    // dogType 2 with the first and third goals checked gives the label "adult,
                    // tricks" and the tertiaryLessonId phase.
                    if (selectedCount > 1) {
                        when (goalData.dogType) {
                            1  ->  prefs.setPhase(baseLessonId(getString(R.string.language)))
                            2 ->  prefs.setPhase(tertiaryLessonId(getString(R.string.language)))
                            else -> prefs.setPhase(baseLessonId(getString(R.string.language)))
                        }
                    } else {
                        // With one goal or none, a more specific phase may replace the one set
                        // above. For example, dogType 1 with only the second goal checked first
                        // sets baseLessonId, then secondaryLessonId here, and the label is
                        // "tricks". If no branch matches, such as the first goal alone, the
                        // earlier phase stays.
                        when (goalData.dogType) {
                            1 -> {
                                // At most one box is checked on this path, so the branch order of
                                // these subject-less whens never changes the outcome.
                                when {
                                    binding.cbSecondGoal.isChecked ->
                                        prefs.setPhase(
                                            secondaryLessonId(
                                                getString(R.string.language)
                                            )
                                        )

                                    binding.cbThirdGoal.isChecked ->
                                        prefs.setPhase(
                                            ninthLessonId(
                                                getString(R.string.language)
                                            )
                                        )
                                }
                            }

                            2 -> {
                                when {
                                    binding.cbSecondGoal.isChecked ->
                                        prefs.setPhase(
                                            tertiaryLessonId(
                                                getString(R.string.language)
                                            )
                                        )

                                    binding.cbThirdGoal.isChecked ->
                                        prefs.setPhase(
                                            secondaryLessonId(
                                                getString(R.string.language)
                                            )
                                        )

                                    binding.cbFourthGoal.isChecked ->
                                        prefs.setPhase(
                                            ninthLessonId(
                                                getString(R.string.language)
                                            )
                                        )
                                }
                            }

                            else -> {
                                // For other dog types, only the third goal alone changes the phase
                                // here and also records the dog parent type.
                                if (binding.cbThirdGoal.isChecked) {
                                    prefs.setPhase(
                                        tertiaryLessonId(
                                            getString(R.string.language)
                                        )
                                    )
                                    prefs.setDogParentType("wanna_be_dog_parent")
                                }
                            }
                        }
                    }

                    // The event name is chosen by dogType, and the "goal" parameter carries the
                    // joined label or "none".
                    analytics.trackEvent(
                        when (goalData.dogType) {
                            1 -> "click_onboard_puppyGoal_continue"
                            2 -> "click_onboard_adultGoal_continue"
                            else -> "screen_onboard_noDog_continue"
                        }, mapOf(Pair("goal", goal))
                    )

                    trackFinalOnboarding()
                }
            }
            else -> {
                val activity = target as MessagingActivity
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // This builds a "package:" URI with the app's package name, which the
                // details-settings action uses to pick the app's page.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.setData(uri)
                // The call is made on an Activity context, so no new-task flag is needed.
                activity.startActivity(intent)
            }
        }
    }
}
