/*
 * Turns a click on a day in the catalogue list into navigation. An unlocked day opens its details
 * screen, and a locked day logs an analytics event and fires the view model's close event. Before
 * either, the list's scroll state is stored on the fragment.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.challengeTypeName
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment

/**
 * The catalogue's day click (tag 0): receiver is the catalogue screen, extra its list. Any other
 * tag throws.
 */
class ChallengeClickHandler(
    val tag: Int,
    val receiver: Any,
    val extra: Any?
) : Function1<Any?, Any> {

    override operator fun invoke(value: Any?): Any {
        return when (tag) {
            0 -> {
                val fragment = receiver as ChallengeCatalogueFragment
                val recyclerView = extra as RecyclerView
                val item = value as ChallengeItem

                // This runs before the screen is left; if the RecyclerView has no layout manager,
                // null is stored.
                fragment.savedListState = recyclerView.layoutManager?.onSaveInstanceState()

                with(fragment.viewModel) {
                    if (item.status != ChallengeItemStatus.LOCK) {
                        // The day-zero item is not counted as a program day
                        val count = screenData.items.firstOrNull { it.day == 0 }
                            ?.let { screenData.items.size - 1 } ?: screenData.items.size

                        // Example: items for days 0 to 7 give a size of 8 and a count of 7, while
                        // 7 items with no day 0 give 7. The completion coroutine compares a day
                        // against this count to find the final day.
                        pushScreen.openScreenWithAnimation(
                            OnboardingStep.CHALLENGE_LIST,
                            ChallengeDetailsScreenData(item, screenData.challengeType, count)
                        )
                    } else {
                        // The day number comes from stripping "Day " from the title, so "Day 5" is
                        // sent as "5".
                        analytics.trackEvent(
                            "popup_challenge_completePreviousDay",
                            mapOf(
                                "day" to item.challengeTitle.replace("Day ", ""),
                                "program" to screenData.challengeType.challengeTypeName()
                            )
                        )
                        closeEvent.value = Unit
                    }
                }
                Unit
            }
            else -> {
                // Only the catalogue (tag 0) builds this handler.
                throw IllegalArgumentException("ChallengeClickHandler has no tag $tag")
            }
        }
    }
}
