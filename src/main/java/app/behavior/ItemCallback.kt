package app.behavior

import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep

/**
 * The Today feed's dog-behaviour card listener: the card opens the dog behaviour list from the
 * home list (kind 1, the only kind built so far).
 */
class ItemCallback(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        (target as BaseScreenFragment).pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR)
    }
}
