package app.functions

import com.weldalio.android.presentation.view.fragments.LogInFragment

/** Kind 4: the login button follows the form's validity. */
class OnboardingClickFunction2(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (target as LogInFragment).binding.btnLogIn.isEnabled = value as Boolean
    }
}
