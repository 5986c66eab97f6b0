/*
 * Dispatches a one-argument callback by number: 0 saves a LessonListViewHolder's list scroll state
 * and passes the argument on as a LessonItem. Any other number stores the argument as a dog name,
 * logs an analytics event and opens the next onboarding screen.
 */
package app.ui.holders

import app.navigation.OnboardingStep
import app.onboarding.dog.OnboardingNViewModel

import com.weldalio.android.models.domain.LessonItem

// Shared callback; [number] selects the handler and [context] is the object it works on.
internal class ClickFunction(val number: Int, val context: Any) : Function1<Any, Unit> {
    override fun invoke(p1: Any) = when (number) {
        0 -> (context as LessonListViewHolder).run {
            // Saved before the click callback runs, with the holder as key provider, so the list
            // position is recorded first.
            scrollStateHolder.saveScrollState(binding.listView, this)
            onLessonClickListener(p1 as LessonItem)
        }
        else -> with(context as OnboardingNViewModel) {
            preferenceManager.saveDogName(p1 as String)
            analyticsGateway.trackEvent(
                "click_onboarding_continue", mapOf(
                    "source" to "name",
                    "parameters" to p1
                )
            )
            pushScreenInteractor.openScreen(OnboardingStep.ONBOARDING_N_FIFTH, onboardingNScreenData)
        }
    }
}
