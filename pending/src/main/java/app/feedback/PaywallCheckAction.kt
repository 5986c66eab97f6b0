package app.feedback

import app.navigation.OnboardingStep

class PaywallCheckAction(
    val callback: OnboardingStep?,
    val helper: ScreenNavigator,
    val forceCheck: Boolean
) : () -> Unit {

    override fun invoke() {
        if (callback != null) {
            val id = helper.getDestinationId(callback)
            val hasPaywall = helper.navController?.b?.run {
                k(id, forceCheck, false) && b()
            }
            // Any non-null result, true or false, stops here; the fallback runs only when
            // navController or b is null.
            if (hasPaywall != null) return
        }
        // Without a step, the current back stack entry is used instead
        helper.navController?.b?.run {
            // Guards the f() dereference below.
            if (f.isEmpty()) return@run
            if (k(f()!!.e.e, true, false)) b()
        }
    }
}
