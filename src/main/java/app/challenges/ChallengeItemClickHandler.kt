/*
 * Handles a tap on a challenge list item. It first stores the RecyclerView's scroll state in the
 * fragment, then branches on item type. DAY items do nothing. LESSON and ARTICLE items are acted
 * on only when the view model has a challenge level; in that case a click event with the program
 * name and the item's analytic ID is logged before navigation. Lessons open the paywall in debug
 * mode and the program steps screen otherwise, while articles open program details.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.paidChallengeTypeName
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import app.paywall2.PurchaseScreenData

class ChallengeItemClickHandler(
    private val fragment: PaidChallengesDescriptionFragment,
    private val recyclerView: RecyclerView
) : Function1<ChallengeItem, Unit> {
    override fun invoke(item: ChallengeItem) {
        // Saved before any navigation so the list can be put back at the same scroll position; a
        // missing layout manager stores null.
        this.fragment.savedRecyclerState = this.recyclerView.layoutManager?.onSaveInstanceState()

        val pushScreenInteractor = this.fragment.viewModel.pushScreenInteractor
        val challengeType = this.fragment.viewModel.challengeType
        val analyticsGateway = this.fragment.viewModel.analyticsGateway
        when (item.type) {
            ChallengeLessonItemType.DAY -> {
            }
            ChallengeLessonItemType.LESSON -> {
                val challengeLevel = this.fragment.viewModel.challengeLevel
                // With no challenge level the click is ignored entirely: no event is sent and no
                // screen opens.
                if (challengeLevel != null) {
                    val programName = paidChallengeTypeName(challengeLevel.challengeType)
                    // A null analytic ID is sent as an empty string, so the ID key is always
                    // present.
                    analyticsGateway.trackEvent(
                        "click_program_exercise",
                        mapOf("program" to programName, "ID" to (item.analytic ?: ""))
                    )
                    // In debug mode the lesson is swapped for a slide-in paywall, with its own
                    // source values in PurchaseScreenData.
                    if (this.fragment.viewModel.preferenceManager.isDebug()) {
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.PAYWALL, PurchaseScreenData(
                                "program", "paid_challenges_description_result"
                            ), AnimationType.SLIDE
                        )
                    } else {
                        val selectedItem = item
                        pushScreenInteractor.openScreen(
                            OnboardingStep.PROGRAM_STEPS, ChallengeScreenArgs(
                                "ProgramStepsScreenData", selectedItem, challengeType
                            )
                        )
                    }
                }
            }
            ChallengeLessonItemType.ARTICLE -> {
                val challengeLevel = this.fragment.viewModel.challengeLevel
                if (challengeLevel != null) {
                    val programName = paidChallengeTypeName(challengeLevel.challengeType)
                    analyticsGateway.trackEvent(
                        "click_program_article",
                        mapOf("program" to programName, "ID" to (item.analytic ?: ""))
                    )
                    val selectedItem = item
                    // Articles skip the debug check and open the details screen whenever a level
                    // is present.
                    pushScreenInteractor.openScreen(
                        OnboardingStep.PROGRAM_DETAILS,
                        ChallengeItemData("ProgramDetailsScreenData", selectedItem, challengeType)
                    )
                }
            }
        }
    }
}
