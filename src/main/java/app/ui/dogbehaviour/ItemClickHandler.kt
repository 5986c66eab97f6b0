/*
 * Click callback shared by three screens: kind picks which type owner is cast to and what happens
 * to the item, and a wrong owner type throws ClassCastException. Kinds 0 to 2 return Unit. Any
 * other kind treats owner as a Function0 and returns its result, ignoring item.
 */
package app.ui.dogbehaviour

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.presentation.actions.CurrentChallengeScreenData
import app.listeners.AllChallengeFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment

internal class ItemClickHandler(
    val kind: Int,
    val owner: Any
) : Function1<Any?, Any?> {

    override operator fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as DogBehaviorResultFragment
                // A null item only pops back to the list screen; otherwise the item screen is
                // popped to before the content screen is pushed.
                if (item == null) {
                    fragment.popScreenInteractor.openScreen(OnboardingStep.DOG_BEHAVIOR_LIST, false)
                    return Unit
                }
                fragment.popScreenInteractor.openScreen(OnboardingStep.DOG_BEHAVIOR_ITEM, false)
                fragment.pushScreenInteractor.openScreen(
                    OnboardingStep.DOG_BEHAVIOR_CONTENT,
                    DogBehaviorContentScreenData(item as DogBehaviorElementItem)
                )
                return Unit
            }
            1 -> {
                val fragment = owner as AllChallengeFragment
                val lessonItem = item as LessonItem
                val analytics = fragment.analytics
                // The user attribute is "free" or "paid" from prefs; lessonItem.analytic!! throws
                // when the lesson has no analytic id.
                val userType = if (fragment.prefs.isFreeUser()) "free" else "paid"
                analytics.trackEvent(
                    "click_challenge_card",
                    mapOf(
                        "user" to userType,
                        "challengeID" to lessonItem.analytic!!
                    )
                )
                fragment.pushScreenInteractor.openScreen(
                    OnboardingStep.CURRENT_CHALLENGE,
                    CurrentChallengeScreenData(lessonItem = lessonItem)
                )
                return Unit
            }
            2 -> {
                val fragment = owner as SettingsFragment
                val str = item as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(str)
                // When no app handles the URI, the error is logged under the fragment's class name
                // and the click ends quietly.
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e(fragment.javaClass.name, e.message, e)
                }
                return Unit
            }
            else -> {
                // Unchecked cast; kinds 3 and above work only when owner is a Function0.
                val function0 = owner as Function0<Any?>
                return function0.invoke()
            }
        }
    }
}
