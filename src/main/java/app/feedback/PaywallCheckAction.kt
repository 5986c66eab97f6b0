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
            val hasPaywall = helper.navController?.run {
                popBackStack(id, forceCheck, false)
            }
            // Any non-null result, true or false, stops here; the fallback runs only when
            // navController is null.
            if (hasPaywall != null) return
        }
        // Without a step, the current back stack entry is used instead
        helper.navController?.run {
            // Guards the current entry's dereference below.
            val entry = currentBackStackEntry ?: return@run
            popBackStack(entry.destination.id, true, false)
        }
    }
}
