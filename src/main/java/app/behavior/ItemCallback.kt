package app.behavior

import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep

/**
 * The Today feed's dog-behaviour card listener: the card opens the dog behaviour list from the
 * home list (kind 1, the only kind built so far).
 */
class ItemCallback(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        (target as MyCoursesFragment2).pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR)
    }
}
