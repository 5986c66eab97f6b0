/*
 * Dispatches on arity: 0 runs a wrapped Function0 and discards its result, 1 returns whatever the
 * host's Callback() produces, and any other arity clears the training view model's secondary
 * event.
 */
package app.onboarding.breed

import com.weldalio.android.presentation.view.fragments.TrainingFragment
import delegate.DelegateHost

class FragmentCallLambda(val arity: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.arity) {
            0 -> {
                (this.target as Function0<*>).invoke()
                Unit
            }

            1 -> {
                val host = target as DelegateHost
                host.Callback()
            }

            else -> {
                (target as TrainingFragment).viewModel.secondaryEvent.update(null)
                Unit
            }
        }
    }
}
