package app.challenges

import androidx.recyclerview.widget.RecyclerView
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.challengeTypeName
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCatalogueFragment

/**
 * Behaviour is chosen by tag. receiver, extra and value must have the types the chosen branch
 * casts them to, or invoke throws ClassCastException.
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

                // The list's scroll position is saved before leaving the screen, so the fragment
                // can restore it later.
                fragment.savedListState = recyclerView.layoutManager?.onSaveInstanceState()

                with(fragment.viewModel) {
                    if (item.status != ChallengeItemStatus.LOCK) {
                        // The day-zero item is not counted as a program day
                        val count = screenData.items.firstOrNull { it.day == 0 }
                            ?.let { screenData.items.size - 1 } ?: screenData.items.size

                        // With items for days 0 to 7 (8 items), count is 7. With items for days 1
                        // to 7, count is also 7.
                        pushScreen.openScreenWithAnimation(
                            OnboardingStep.CHALLENGE_DETAILS,
                            ChallengeDetailsScreenData(item, screenData.challengeType, count)
                        )
                    } else {
                        // A locked day never opens. The attempt is only logged, then closeEvent
                        // fires.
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
                val callback = receiver as (Any?) -> Any?
                val callback2 = extra as SelectionChangeCallback
                val node = value as u2.p2_2
                when (node) {
                    is u0.a_2 -> callback.invoke(node.I)
                    is u0.d_2 -> callback2.invoke(null)
                    else -> {
                        throw IllegalStateException(
                            "TextContextMenuDataNode.TraverseKey key must only be attached to " +
                                    "instances of TextContextMenuDataNode."
                        )
                    }
                }
                // Returns true once a callback has run. A node of any other type throws instead.
                true
            }
        }
    }
}
