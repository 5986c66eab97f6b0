/*
 * Observer callback that reacts to a value from one of three screens, picked by kind. Each branch
 * casts the owner and the value to that screen's types. It then shows or hides a loading view,
 * logs analytics and opens a result screen, or steps back.
 */
package app.presentation.bindings

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.ui.dogbehaviour.DogBehaviorResultScreenData
import com.weldalio.android.models.domain.ResultItem
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment

public class ResultObserver(
    val owner: BaseScreenFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                owner as WorkoutDayContentFragment
                p1 as Boolean
                owner.binding.loadingView.visibility = if (p1) View.VISIBLE else View.GONE
            }
            1 -> {
                owner as DogBehaviorContentFragment
                p1 as ResultItem
                owner.analytics.trackEvent("event_decode_level_item_completed", mapOf(
                    "levelID" to owner.screenData.item.levelId,
                    "user" to if (owner.prefs.isDebug()) "free" else "paid",
                    "itemID" to owner.screenData.item.id))
                // The new screen data holds the observed result plus the level and item ids read
                // from the current screen data.
                val result = DogBehaviorResultScreenData("DogBehaviorResultScreenData", p1, owner.screenData.item.levelId, owner.screenData.item.id)
                owner.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_RESULT, result)
            }
            else -> {
                owner as EvmeLorSuccessFragment
                p1 as Unit
                owner.popScreenInteractor.openScreen()
                // openScreen is called twice, so two back steps are taken from the success screen.
                owner.popScreenInteractor.openScreen()
            }
        }
    }
}
