/*
 * Routes one callback type to four different screens: the integer `kind` picks a branch, and the
 * branch casts `target` and the incoming value to the types it expects. Branch 0 fills the left
 * price column of a purchase screen, and branch 1 checks text before passing it to a string
 * consumer. Branch 2 sends a tapped challenge level to a catalogue or description screen, and
 * every other kind publishes a course item to a view model. Each branch returns Unit, and pairing
 * a kind with the wrong target throws ClassCastException at the cast.
 */
package app.paywall2

import app.billing.Product2
import app.challenges.ChallengeCatalogueScreenData
import app.challenges.PaidChallengeDescriptionData
import app.helpers.AppUtils
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.programName
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

// Shared callback for several targets; `kind` selects which target and action it serves.
class ContentActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The bare cast smart-casts `target` for the rest of the branch, and a null product
            // leaves both labels untouched. Quantity 1 selects the one-unit plural form, and
            // formatPrice gets the factor 1f here, against 12f for the yearly columns in
            // ExploreActionHandler and ListUpdateHandler.
            target as PurchaseHFragment
            (value as Product2?)?.let { product ->
                target.binding.periodLeft.text = target.resources.getQuantityString(
                    R.plurals.per_month_new_line, 1, product.price, ""
                )
                target.binding.pricePerMonthLeft.text = target.resources.getString(
                    R.string.month_price, AppUtils.formatPrice(product, 1f)
                )
            }
            Unit
        }
        1 -> {
            target as (String) -> Unit
            val periodText = value as String
            // Only forward single-line input
            if (!periodText.contains("\n")) {
                target.invoke(periodText)
            }
            // Multi-line text is dropped without notice, and the branch returns Unit in both
            // cases.
            Unit
        }
        2 -> {
            target as MyCoursesFragment2
            val item = value as ChallengeLevel
            with(target) {
                // The layout state is stored before navigating so that ListUpdateHandler can
                // restore the list position when it rebuilds its adapter.
                viewModel.savedState = with(InsetsPaddingListener) { binding.recyclerView.saveLayoutState("newState") }

                val status = item.challengeLevelStatus
                val title = item.title
                val challengeType = item.challengeType

                when {
                    // Levels already begun in a non-debug build are routed by type: the first
                    // three types open the catalogue with the level's items, the next two open the
                    // paid description, and any other type does nothing. A NOT_STARTED level, or
                    // any level in a debug build, falls to the last branch and opens the
                    // description. For example, a FASCINATION level that has been started opens
                    // the catalogue in a release build but the description in debug.
                    status != ChallengeLevelStatus.NOT_STARTED && !viewModel.prefs.isDebug() -> {
                        when (challengeType) {
                            ChallengeType.UNCONDITIONAL_LOVE,
                            ChallengeType.FASCINATION,
                            ChallengeType.UNCOMMON_SENSE -> {
                                viewModel.analyticsGateway.trackEvent(
                                    "click_myprogram_row", mapOf(Pair("program", programName(challengeType)))
                                )
                                viewModel.pushScreenInteractor.openScreen(
                                    OnboardingStep.CHALLENGE_CATALOGUE,
                                    ChallengeCatalogueScreenData(title, item.items, challengeType)
                                )
                            }
                            ChallengeType.PAWSOME_TRAINER_BONUS,
                            ChallengeType.AUTOPILOT -> {
                                viewModel.analyticsGateway.trackEvent(
                                    "click_myprogram_row", mapOf(Pair("program", programName(challengeType)))
                                )
                                viewModel.pushScreenInteractor.openScreen(
                                    OnboardingStep.CHALLENGE_DESCRIPTION,
                                    PaidChallengeDescriptionData(title, challengeType)
                                )
                            }
                            else -> Unit
                        }
                    }

                    else -> {
                        viewModel.analyticsGateway.trackEvent(
                            "click_myprogram_row", mapOf(Pair("program", programName(challengeType)))
                        )
                        viewModel.pushScreenInteractor.openScreen(
                            OnboardingStep.CHALLENGE_DESCRIPTION,
                            PaidChallengeDescriptionData(title, challengeType)
                        )
                    }
                }
            }
            Unit
        }
        else -> {
            target as TrainingWithoutTabsFragment
            // Any kind other than 0, 1 or 2 lands here, negative values included, and setting
            // courseEvent.value hands the item to whatever observes it.
            target.viewModel.courseEvent.value = value as CourseItem
            Unit
        }
    }
}
